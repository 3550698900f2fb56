/*
 * Wraps a Vector; addElement and removeElement are aliases of add and remove, remove drops the
 * first equal element, and get throws outside 0..size-1.
 */
package com.renderedideas.platform;

import java.util.Vector;

/** A growable list. */
public class ObjectList {
    private final Vector items = new Vector();

    public void add(Object o) {
        items.addElement(o);
    }

    public void addElement(Object o) {
        add(o);
    }

    public void remove(Object o) {
        items.removeElement(o);
    }

    public void removeElement(Object o) {
        remove(o);
    }

    public void clear() {
        items.removeAllElements();
    }

    public Object get(int i) {
        return items.elementAt(i);
    }

    public int size() {
        return items.size();
    }
}
