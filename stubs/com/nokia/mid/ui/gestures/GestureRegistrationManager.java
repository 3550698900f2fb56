// Stand-in for the Nokia gesture API's GestureRegistrationManager (not in MicroEmulator):
// a mouse drag on the display (see standin.Touch) becomes a drag gesture for each shown container
// that registered a GESTURE_DRAG zone and set a listener.
package com.nokia.mid.ui.gestures;

import java.util.Enumeration;
import java.util.Hashtable;
import javax.microedition.lcdui.Displayable;

public class GestureRegistrationManager {
    private static final Hashtable zones = new Hashtable();
    private static final Hashtable listeners = new Hashtable();
    private static int pressX, pressY;

    public static boolean register(Object container, GestureInteractiveZone zone) {
        standin.Touch.listen();
        zones.put(container, zone);
        return true;
    }

    public static void setListener(Object container, GestureListener listener) {
        listeners.put(container, listener);
    }

    public static void unregisterAll(Object container) {
        zones.remove(container);
    }

    /** Called by standin.Touch for each pointer event (1 pressed, 2 released, 3 dragged). */
    public static void pointer(int state, int x, int y) {
        if (state == 1) {
            pressX = x;
            pressY = y;
        }
        if (state != 2 || (x == pressX && y == pressY)) {
            return;
        }
        GestureEvent event = new GestureEvent(x - pressX, y - pressY);
        for (Enumeration e = ((Hashtable) zones.clone()).keys(); e.hasMoreElements();) {
            Object container = e.nextElement();
            GestureInteractiveZone zone = (GestureInteractiveZone) zones.get(container);
            GestureListener listener = (GestureListener) listeners.get(container);
            boolean shown = !(container instanceof Displayable) || ((Displayable) container).isShown();
            if (zone != null && listener != null && shown && (zone.gestures & GestureInteractiveZone.GESTURE_DRAG) != 0) {
                listener.gestureAction(container, zone, event);
            }
        }
    }
}
