/*
 * Wraps a Hashtable with put and get; keys copies the current keys, in enumeration order, into an
 * array sized to the table.
 */
package com.renderedideas.platform;

import java.util.Enumeration;
import java.util.Hashtable;

/** A hash map over a public Hashtable. */
public class ObjectMap {
    public Hashtable table = new Hashtable();

    public void put(Object key, Object value) {
        table.put(key, value);
    }

    public Object get(Object key) {
        return table.get(key);
    }

    public Object[] keys() {
        Object[] keys = new Object[table.size()];
        int i = 0;
        for (Enumeration e = table.keys(); e.hasMoreElements() && i < keys.length;) {
            keys[i++] = e.nextElement();
        }
        return keys;
    }
}
