package unnamed;

import java.lang.reflect.Field;

import org.microemu.app.Headless;

/** Starts the real MIDlet in MicroEmulator (headless, in this JVM) and drives it as a player would. */
final class Game {
	private static boolean started;

	interface Condition {
		boolean holds() throws Exception;
	}

	/** Starts the game once per JVM and waits until the pet stands in the hall. */
	static synchronized void start() throws Exception {
		if (!started) {
			started = true;
			Thread host = new Thread(() -> Headless.main(new String[] {"--device", "org/microemu/device/resizable/device.xml",
					"--resizableDevice", "240", "400", "--rms", "memory", "--appclassloader", "system",
					"com.renderedideas.platform.GameMIDlet"}));
			host.setDaemon(true);
			host.start();
		}
		waitFor(() -> Screen.currentScreen instanceof GameScene && GameScene.sceneId == 1 && ready(), 20000);
	}

	/** True when the current GameScene has loaded its scene and the loading bar is gone. */
	static boolean ready() throws Exception {
		return !(Boolean) get(GameScene.class, null, "loading") && (Boolean) get(GameScene.class, Screen.currentScreen, "sceneReady");
	}

	static Object get(Class c, Object o, String name) throws Exception {
		Field f = c.getDeclaredField(name);
		f.setAccessible(true);
		return f.get(o);
	}

	static void waitFor(Condition c, long ms) throws Exception {
		long end = System.currentTimeMillis() + ms;
		while (!c.holds()) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out");
			}
			Thread.sleep(20);
		}
	}

	static void tap(int x, int y) throws Exception {
		Screen.pointerPressed(0, x, y);
		Thread.sleep(60);
		Screen.pointerReleased(0, x, y);
		Thread.sleep(60);
	}

	/** Taps the middle of a button of the current scene, by the name of its HitSprite field. */
	static void press(String button) throws Exception {
		HitSprite s = (HitSprite) get(GameScene.class, Screen.currentScreen, button);
		tap(s.posX, s.posY);
	}

	static void enterScene(String button, int scene) throws Exception {
		press(button);
		waitFor(() -> GameScene.sceneId == scene && ready(), 10000);
	}
}
