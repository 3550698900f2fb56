/*
 * Tests the main menu and the views it opens: credits scrolling, help pages, the feedback form,
 * link buttons, the tutorial toggle and key selection at the cursor. URLs the game asks to open
 * arrive through the emulator's Message listener and are collected in urls, which tests clear
 * before acting. open() goes to the menu, presses a hitbox and waits for the view's class. field()
 * reads a private field of whichever view is current. pixel() repaints that view into an offscreen
 * image, so colours can be sampled without reading the display.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.Vector;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.TextField;

import org.junit.Test;
import org.microemu.app.ui.Message;

import com.renderedideas.platform.Bitmap;
import com.renderedideas.platform.GameMIDlet;

public class MenuTest {
	/** The URLs the game asked the device to open (platformRequest). */
	private static final Vector urls = new Vector();

	static {
		// Keeps the text after "URL: "; without that marker, indexOf gives -1, so substring(4)
		// keeps all but the first four characters.
		Message.addListener((type, title, text, e) -> urls.addElement(text.substring(text.indexOf("URL: ") + 5)));
	}

	private static void show(Class view) throws Exception {
		Game.waitFor(() -> view.isInstance(Screen.currentScreen), 3000);
	}

	private static Object field(String name) throws Exception {
		// Uses the current view's runtime class, so the field must be declared on that class
		// itself.
		return Game.get(Screen.currentScreen.getClass(), Screen.currentScreen, name);
	}

	private static void open(String button, Class view) throws Exception {
		Game.menu();
		Game.press(button);
		show(view);
	}

	/** The colour of a pixel of the current view as it paints now. */
	private static int pixel(int x, int y) throws Exception {
		Image shot = Image.createImage(Screen.width, Screen.height);
		Screen.currentScreen.paint(shot.getGraphics(), 1F);
		int[] pixel = new int[1];
		// Scan length 1 with a 1 by 1 area copies just the pixel at (x, y).
		shot.getRGB(pixel, 0, 1, x, y, 1, 1);
		return pixel[0];
	}

	private static float speed() throws Exception {
		return (Float) field("scrollSpeed");
	}

	@Test
	public void creditsScrollWrapSpeedUpReverseDragAndGoBack() throws Exception {
		open("creditsHitbox", CreditsScene.class);
		Entity list = (Entity) field("creditsList");
		float y = list.getTop();
		// Auto-scroll moves the list up: its top must drop more than 5 px within a second.
		Game.waitFor(() -> list.getTop() < y - 5, 1000);
		Screen.keyPressed(114);
		assertEquals(2F, speed(), 0F);
		Screen.keyReleased(114);
		assertEquals(1F, speed(), 0F);
		// Runs twice: key 115, then 111, then ends because the next key is 0, which fails key > 0.
		for (int key = 115; key > 0; key = key == 115 ? 111 : 0) {
			Screen.keyPressed(key);
			assertTrue("down and 8 reverse", speed() < 0);
			Screen.keyReleased(key);
			assertEquals(1F, speed(), 0F);
		}
		Screen.pointerPressed(0, 120, 150);
		// Dragging down 40 px must raise the list's top by more than 30 px.
		Screen.pointerDragged(0, 120, 190);
		float dragged = list.getTop();
		Game.waitFor(() -> list.getTop() > dragged + 30, 1000);
		Screen.pointerReleased(0, 120, 190);
		Field f = CreditsScene.class.getDeclaredField("scrollY");
		f.setAccessible(true);
		// Pushing scrollY far past the end makes the list wrap, so its top comes back near the
		// bottom of the screen.
		f.set(Screen.currentScreen, -5000F);
		Game.waitFor(() -> list.getTop() > Screen.screenHeight - 10, 1000);
		Point back = (Point) field("backButtonPos");
		// 5 px inside the back button's corner.
		Game.tap(back.x + 5, back.y + 5);
		show(MainMenu.class);
		open("creditsHitbox", CreditsScene.class);
		// Key 101 also leaves the credits.
		Screen.keyPressed(101);
		show(MainMenu.class);
	}

	@Test
	public void aViewUnloadedDuringItsUpdateDoesNotStopTheLoop() throws Exception {
		open("creditsHitbox", CreditsScene.class);
		// as when a button's changeView on the pointer thread unloads the view that the loop is updating
		Screen.currentScreen.unload();
		// scrollY still changing after unload shows the loop survived updating an unloaded view.
		float y = (Float) field("scrollY");
		Game.waitFor(() -> (Float) field("scrollY") != y, 1000);
		Screen.keyPressed(101);
		show(MainMenu.class);
		Game.press("backHitbox");
		Game.start();
	}

	@Test
	public void helpPageCloseForwardKeysAndSwipesReturnToTheMenu() throws Exception {
		// The first two entries are taps on the close and forward buttons, so their 0s are unused;
		// codes below 118 are sent as press and release, the rest through sendKey.
		int[] keys = {0, 0, 101, 102, 118, 119};
		for (int i = 0; i < keys.length; i++) {
			open("helpHitbox", PageViewer.class);
			// The first page must be as wide as the screen.
			assertEquals(Screen.width, ((Bitmap[]) field("pages"))[0].getWidth());
			if (i < 2) {
				Point p = (Point) field(i == 0 ? "closeButtonPos" : "forwardButtonPos");
				if (i == 1) {
					// on the last page the forward button is not drawn, but its area still leads on
					assertEquals(pixel(p.x + 20, p.y - 60), pixel(p.x + 20, p.y + 20));
				}
				Game.tap(p.x + 20, p.y + 20);
			} else if (keys[i] < 118) {
				Screen.keyPressed(keys[i]);
				Screen.keyReleased(keys[i]);
			} else {
				Screen.sendKey(keys[i]);
			}
			show(MainMenu.class);
		}
	}

	@Test
	public void feedbackSendsMailToSupportOrGoesBack() throws Exception {
		Game.menu();
		Game.press("feedbackHitbox");
		// The feedback form replaces the game canvas on the display.
		Game.waitFor(() -> Display.getDisplay(GameMIDlet.instance).getCurrent() instanceof Form, 3000);
		((TextField) ((Form) Display.getDisplay(GameMIDlet.instance).getCurrent()).get(0)).setString("Nice dog");
		urls.clear();
		Game.answer("Send", null);
		Game.waitFor(() -> urls.size() == 1, 3000);
		// Exactly one mail URL to the support address, with the body URL-encoded, so the space
		// becomes %20.
		assertTrue((String) urls.get(0), ((String) urls.get(0)).startsWith("mailto:support@samplegames.example?"));
		assertTrue(((String) urls.get(0)).endsWith("body=Nice%20dog"));
		Game.press("feedbackHitbox");
		Game.answer("Back", null);
		Thread.sleep(300);
		// Answering Back sends nothing, and the game canvas is shown again.
		assertEquals(1, urls.size());
		assertSame(GameMIDlet.instance.gameCanvas, Display.getDisplay(GameMIDlet.instance).getCurrent());
	}

	@Test
	public void linksOpenTheirPagesAndBackReturnsToTheGame() throws Exception {
		Game.menu();
		urls.clear();
		// All four buttons are pressed before waiting, and contains is used, so the order of the
		// URLs is not checked.
		String[] buttons = {"moreGamesHitbox", "facebookHitbox", "twitterHitbox", "googleHitbox"};
		for (int i = 0; i < buttons.length; i++) {
			Game.press(buttons[i]);
		}
		Game.waitFor(() -> urls.size() == 4, 3000);
		String[] pages = {"http://www.examplestudio.example/moreapps.php", "http://www.facebook.com/ExampleStudio",
				"https://twitter.com/ExampleStudio", "https://plus.google.com/+ExampleStudio"};
		for (int i = 0; i < pages.length; i++) {
			assertTrue(pages[i], urls.contains(pages[i]));
		}
		Game.press("backHitbox");
		Game.start();
	}

	@Test
	public void tutorialButtonAsksAndSetsTheFlag() throws Exception {
		Game.menu();
		HitSprite button = (HitSprite) field("tutsOnHitbox");
		Game.press("tutsOnHitbox");
		assertEquals("Tutorial?", Game.answer("Yes", null).getTitle());
		Game.waitFor(() -> MainMenu.tutorialEnabled, 2000);
		// Sampled 10 px inside the button while the tutorial is on, then compared after it is
		// turned off.
		int on = pixel(button.posX + 10, button.posY + 10);
		Game.press("tutsOnHitbox");
		Game.answer("No", null);
		Game.waitFor(() -> !MainMenu.tutorialEnabled, 2000);
		assertTrue("the button shows the tutorial off", pixel(button.posX + 10, button.posY + 10) != on);
	}

	@Test
	public void selectKeysPressOnceAtTheCursor() throws Exception {
		Game.menu();
		HitSprite more = (HitSprite) field("moreGamesHitbox");
		// Puts the cursor at the hitbox's corner, where the select key acts.
		Input.position.x = more.posX;
		Input.position.y = more.posY;
		urls.clear();
		Screen.keyPressed(108);
		Screen.keyReleased(108);
		// 500 ms is left for any repeat; exactly one URL means one press and release acted once.
		Thread.sleep(500);
		assertEquals(1, urls.size());
		HitSprite credits = (HitSprite) field("creditsHitbox");
		Input.position.y = credits.posY;
		Screen.keyPressed(103);
		// The credits view appears before the key is released, so key 103 acts on press.
		show(CreditsScene.class);
		Screen.keyReleased(103);
		Screen.keyPressed(101);
		show(MainMenu.class);
	}
}
