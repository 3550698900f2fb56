package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * The static state of the display: its size, the current view and the dispatch of input to it.
 */
public final class Screen {
	public static int width;
	public static int height;
	public static int screenWidth;
	public static int screenHeight;
	/** Milliseconds per game tick. */
	public static int timeStep = 40;
	public static Screen2 currentScreen;

	public static void init(int w, int h) {
		width = screenWidth = w;
		height = screenHeight = h;
	}

	public static void update() {
		Screen2 s = currentScreen;
		if (s != null) {
			s.update();
		}
	}

	public static void paint(Graphics g) {
		Screen2 s = currentScreen;
		if (s != null) {
			s.paint(g, 1.0F);
		}
	}

	public static void keyPressed(int key) {
		Screen2 s = currentScreen;
		if (s != null) {
			s.keyPressed(key);
		}
	}

	public static void keyReleased(int key) {
		Screen2 s = currentScreen;
		if (s != null) {
			s.keyReleased(key);
		}
	}

	public static void keyRepeated(int key) {
		Screen2 s = currentScreen;
		if (s != null) {
			s.keyRepeated(key);
		}
	}

	/** Sends a key that the device produced itself (the swipe keys 118-121). */
	public static void sendKey(int key) {
		keyRepeated(key);
	}

	public static void pointerPressed(int id, int x, int y) {
		Screen2 s = currentScreen;
		if (s != null) {
			s.pointerPressed(x, y);
		}
	}

	public static void pointerReleased(int id, int x, int y) {
		Screen2 s = currentScreen;
		if (s != null) {
			s.pointerReleased(x, y);
		}
	}

	public static void pointerDragged(int id, int x, int y) {
		Screen2 s = currentScreen;
		if (s != null) {
			s.pointerDragged(id, x, y);
		}
	}
}
