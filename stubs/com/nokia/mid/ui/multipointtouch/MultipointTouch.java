// Stand-in for the Nokia multipoint touch API's MultipointTouch (not in MicroEmulator):
// the mouse on the display (see standin.Touch) is pointer 0; state 1 pressed, 2 released, 3 moved.
package com.nokia.mid.ui.multipointtouch;

import java.util.Vector;

public class MultipointTouch {
    private static final MultipointTouch instance = new MultipointTouch();
    private static int state, x, y;
    private final Vector listeners = new Vector();

    public static MultipointTouch getInstance() {
        standin.Touch.listen();
        return instance;
    }

    public void addMultipointTouchListener(MultipointTouchListener listener) {
        listeners.addElement(listener);
    }

    public void removeMultipointTouchListener(MultipointTouchListener listener) {
        listeners.removeElement(listener);
    }

    public static int getState(int pointerId) {
        return pointerId == 0 ? state : 0;
    }

    public static int getX(int pointerId) {
        return x;
    }

    public static int getY(int pointerId) {
        return y;
    }

    /** Called by standin.Touch for each event of pointer 0. */
    public static void pointer(int newState, int newX, int newY) {
        state = newState;
        x = newX;
        y = newY;
        Object[] current = new Object[instance.listeners.size()];
        instance.listeners.copyInto(current);
        for (int i = 0; i < current.length; i++) {
            ((MultipointTouchListener) current[i]).pointersChanged(new int[] {0});
        }
    }
}
