// Stand-in for the Nokia gesture API's GestureEvent (not in MicroEmulator): one drag, release minus press.
package com.nokia.mid.ui.gestures;

/**
 * Unlike Nokia's GestureEvent, there is no getType here: every event is a drag.
 */
public class GestureEvent {
    private final int dx, dy;

    GestureEvent(int dx, int dy) {
        this.dx = dx;
        this.dy = dy;
    }

    public int getDragDistanceX() {
        return dx;
    }

    public int getDragDistanceY() {
        return dy;
    }
}
