// Stand-in for the Nokia gesture API's GestureInteractiveZone (not in MicroEmulator): the gestures a zone wants.
package com.nokia.mid.ui.gestures;

/**
 * Holds only the gesture mask. Nokia's zone also has a rectangle, set by setRectangle.
 */
public class GestureInteractiveZone {
    public static final int GESTURE_DRAG = 4;

    final int gestures;

    public GestureInteractiveZone(int gestures) {
        this.gestures = gestures;
    }
}
