// Not a phone API: the touch screen of the stand-in phone. It feeds the mouse on MicroEmulator's display
// to the Nokia stand-ins (com.nokia.mid.ui.multipointtouch, com.nokia.mid.ui.gestures).
package standin;

import com.nokia.mid.ui.gestures.GestureRegistrationManager;
import com.nokia.mid.ui.multipointtouch.MultipointTouch;
import java.awt.AWTEvent;
import java.awt.Toolkit;
import java.awt.event.AWTEventListener;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;
import org.microemu.MIDletBridge;
import org.microemu.app.ui.swing.SwingDisplayComponent;
import org.microemu.device.DeviceDisplay;
import org.microemu.device.DeviceFactory;
import org.microemu.device.impl.Rectangle;
import org.microemu.device.j2se.J2SEDeviceDisplay;

public final class Touch {
    public static final int PRESSED = 1, RELEASED = 2, DRAGGED = 3;
    private static boolean listening, down;

    /** One event of the touch screen at display coordinates, as the device reports a touch (only on a Canvas). */
    public static synchronized void event(int state, int x, int y) {
        MIDlet midlet = MIDletBridge.getCurrentMIDlet();
        if (state == PRESSED ? midlet == null || !(Display.getDisplay(midlet).getCurrent() instanceof Canvas) : !down) {
            return;
        }
        down = state != RELEASED;
        MultipointTouch.pointer(state, x, y);
        GestureRegistrationManager.pointer(state, x, y);
    }

    /** Starts turning left-button mouse events on MicroEmulator's display into event() calls (once; not headless). */
    public static synchronized void listen() {
        if (listening || java.awt.GraphicsEnvironment.isHeadless()) {
            return;
        }
        listening = true;
        Toolkit.getDefaultToolkit().addAWTEventListener(new AWTEventListener() {
            public void eventDispatched(AWTEvent e) {
                mouse((MouseEvent) e);
            }
        }, AWTEvent.MOUSE_EVENT_MASK | AWTEvent.MOUSE_MOTION_EVENT_MASK);
    }

    private static void mouse(MouseEvent e) {
        int id = e.getID();
        int state = id == MouseEvent.MOUSE_PRESSED ? PRESSED : id == MouseEvent.MOUSE_RELEASED ? RELEASED
                : id == MouseEvent.MOUSE_DRAGGED ? DRAGGED : 0;
        boolean left = (id == MouseEvent.MOUSE_DRAGGED ? (e.getModifiersEx() & InputEvent.BUTTON1_DOWN_MASK) != 0
                : e.getButton() == MouseEvent.BUTTON1);
        if (state == 0 || !left || !(e.getSource() instanceof SwingDisplayComponent)) {
            return;
        }
        DeviceDisplay display = DeviceFactory.getDevice().getDeviceDisplay();
        int x = e.getX(), y = e.getY(), w = display.getFullWidth(), h = display.getFullHeight();
        if (!display.isFullScreenMode()) {
            Rectangle r = ((J2SEDeviceDisplay) display).getDisplayPaintable();
            x -= r.x;
            y -= r.y;
            w = r.width;
            h = r.height;
        }
        if (state != PRESSED || (x >= 0 && y >= 0 && x < w && y < h)) {
            event(state, x, y);
        }
    }
}
