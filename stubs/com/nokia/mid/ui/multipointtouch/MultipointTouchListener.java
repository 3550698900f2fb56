// Stand-in for the Nokia multipoint touch API's MultipointTouchListener (not in MicroEmulator).
package com.nokia.mid.ui.multipointtouch;

public interface MultipointTouchListener {
    void pointersChanged(int[] pointerIds);
}
