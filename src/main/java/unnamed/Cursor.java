/*
 * Moves a crosshair that update shifts 5 pixels per call along the axes the held direction keys
 * set, clamped to the screen; paint draws it once a direction key has been pressed. Codes 114 and
 * 105 move up, 115 and 111 down, 116 and 107 left, 117 and 109 right.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * The pointer of phones without a touch screen: the direction keys move it and the select keys tap at it.
 */
public class Cursor {
	static final Point position = new Point(Screen.width / 2, Screen.height / 2);
	private static int dx;
	private static int dy;
	private static boolean shown;

	static void update() {
		// At x 2 with dx -1 the move gives -3, clamped to 0.
		position.x = Math.max(0, Math.min(Screen.width - 1, position.x + dx * 5));
		position.y = Math.max(0, Math.min(Screen.height - 1, position.y + dy * 5));
	}

	static void paint(Graphics g) {
		if (shown) {
			g.setColor(0xFF0000);
			g.drawLine(position.x - 6, position.y, position.x + 6, position.y);
			g.drawLine(position.x, position.y - 6, position.x, position.y + 6);
		}
	}

	static void keyPressed(int key) {
		if (key == 114 || key == 105) {
			dy = -1;
		} else if (key == 115 || key == 111) {
			dy = 1;
		} else if (key == 116 || key == 107) {
			dx = -1;
		} else if (key == 117 || key == 109) {
			dx = 1;
		} else {
			return;
		}
		shown = true;
	}

	static void keyReleased(int key) {
		if (key == 114 || key == 105 || key == 115 || key == 111) {
			dy = 0;
		} else if (key == 116 || key == 107 || key == 117 || key == 109) {
			dx = 0;
		}
	}
}
