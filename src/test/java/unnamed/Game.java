package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Vector;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextBox;

import com.renderedideas.platform.GameMIDlet;
import com.renderedideas.platform.ObjectMap;
import com.renderedideas.platform.Sound;

import org.microemu.app.Headless;

/** Starts the real MIDlet in MicroEmulator (headless, in this JVM) and drives it as a player would. */
final class Game {
	private static boolean started;
	/** The width of the phone's screen, set before the first start. */
	static String width = "240";
	/** What the recorded sounds did: "id " for a play, "-id " for a stop. */
	static final StringBuffer played = new StringBuffer();

	interface Condition {
		boolean holds() throws Exception;
	}

	/** Starts the game once per JVM (else goes back to a new game) and waits until the pet stands in the hall. */
	static synchronized void start() throws Exception {
		// One emulator per JVM; later starts return to the hall unless already there.
		if (!started) {
			started = true;
			Thread host = new Thread(() -> Headless.main(new String[] {"--device", "org/microemu/device/resizable/device.xml",
					"--resizableDevice", width, "400", "--rms", "memory", "--appclassloader", "system",
					"com.renderedideas.platform.GameMIDlet"}));
			// A daemon, so the emulator does not keep the JVM alive after the tests.
			host.setDaemon(true);
			host.start();
		} else if (!(Screen.currentScreen instanceof GameScene && GameScene.sceneId == 1)) {
			ScreenManager.changeView(201);
		}
		// 20 seconds, to cover the first boot.
		waitFor(() -> Screen.currentScreen instanceof GameScene && GameScene.sceneId == 1 && ready(), 20000);
	}

	/** True when the current GameScene has loaded its scene and the loading bar is gone. */
	static boolean ready() throws Exception {
		// loading is static (read with null); sceneReady belongs to the current scene.
		return !(Boolean) get(GameScene.class, null, "loading") && (Boolean) get(GameScene.class, Screen.currentScreen, "sceneReady");
	}

	static Object get(Class c, Object o, String name) throws Exception {
		Field f = c.getDeclaredField(name);
		f.setAccessible(true);
		return f.get(o);
	}

	/** Waits for a dialog with the given command, types text into it if it is a TextBox, and chooses the command; returns the dialog. */
	static Displayable answer(String label, String text) throws Exception {
		// One-slot arrays, so the lambda can hand back what it finds.
		Displayable[] d = new Displayable[1];
		Command[] c = new Command[1];
		waitFor(() -> {
			d[0] = Display.getDisplay(GameMIDlet.instance).getCurrent();
			Vector commands = (Vector) call(d[0], "getCommands");
			// A dialog without commands yet is polled again; with a repeated label the last one
			// wins.
			for (int i = 0; commands != null && i < commands.size(); i++) {
				if (((Command) commands.elementAt(i)).getLabel().equals(label)) {
					c[0] = (Command) commands.elementAt(i);
				}
			}
			return c[0] != null;
		}, 10000);
		if (text != null) {
			((TextBox) d[0]).setString(text);
		}
		((CommandListener) call(d[0], "getCommandListener")).commandAction(c[0], d[0]);
		return d[0];
	}

	private static Object call(Object o, String name) throws Exception {
		Method m = Displayable.class.getDeclaredMethod(name);
		m.setAccessible(true);
		return m.invoke(o);
	}

	/** Puts recording stand-ins in place of the loaded sounds with these ids. */
	static void recordSounds(int... ids) throws Exception {
		ObjectMap sounds = (ObjectMap) get(SoundManager.class, null, "sounds");
		for (int id : ids) {
			// The overrides never use the player, so whether "/none" opens does not matter.
			sounds.put(new Integer(id), new Sound(100, "/none", 1) {
				public void play() {
					played.append(id).append(' ');
				}

				public void stop() {
					played.append('-').append(id).append(' ');
				}
			});
		}
		// Cleared after installing, so only later plays and stops are recorded.
		played.setLength(0);
	}

	static void waitFor(Condition c, long ms) throws Exception {
		long end = System.currentTimeMillis() + ms;
		while (!c.holds()) {
			if (System.currentTimeMillis() > end) {
				// Fails the calling test.
				throw new AssertionError("timed out");
			}
			// Polls every 20 ms.
			Thread.sleep(20);
		}
	}

	static void tap(int x, int y) throws Exception {
		Screen.pointerPressed(0, x, y);
		Thread.sleep(60);
		Screen.pointerReleased(0, x, y);
		Thread.sleep(60);
	}

	/** Taps the middle of a button of the current view, by the name of its HitSprite field. */
	static void press(String button) throws Exception {
		HitSprite s = (HitSprite) get(Screen.currentScreen.getClass(), Screen.currentScreen, button);
		// posX, posY are taken as the button's middle.
		tap(s.posX, s.posY);
	}

	/** Opens the main menu from the hall's settings button, unless it is showing. */
	static void menu() throws Exception {
		if (!(Screen.currentScreen instanceof MainMenu)) {
			start();
			press("soundButton");
			waitFor(() -> Screen.currentScreen instanceof MainMenu, 3000);
		}
	}

	static void enterScene(String button, int scene) throws Exception {
		press(button);
		// Waits for both the new scene id and its loading to finish.
		waitFor(() -> GameScene.sceneId == scene && ready(), 10000);
	}
}
