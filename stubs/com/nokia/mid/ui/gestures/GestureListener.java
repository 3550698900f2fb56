// Stand-in for the Nokia gesture API's GestureListener (not in MicroEmulator).
package com.nokia.mid.ui.gestures;

public interface GestureListener {
    void gestureAction(Object container, GestureInteractiveZone zone, GestureEvent event);
}
