/*
 * Tests the listen-time setting and the mike button. setListenTime() opens the menu, presses the
 * timer hitbox and answers OK with the given text. expectError() waits for the range alert, checks
 * its exact text, and puts the game canvas back, which later steps rely on. A valid value is
 * stored as seconds text and comes back as milliseconds after a restart.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;

import org.junit.Test;

import com.renderedideas.platform.GameMIDlet;
import com.renderedideas.platform.Storage;

public class TalkTest {
	private static Displayable current() {
		return Display.getDisplay(GameMIDlet.instance).getCurrent();
	}

	private static void setListenTime(String text) throws Exception {
		Game.menu();
		Game.press("timerHitbox");
		Game.answer("OK", text);
	}

	private static void expectError() throws Exception {
		Game.waitFor(() -> current() instanceof Alert, 3000);
		assertEquals("Please enter Valid Value between 5 to 10 seconds", ((Alert) current()).getString());
		Display.getDisplay(GameMIDlet.instance).setCurrent(GameMIDlet.instance.gameCanvas);
	}

	@Test
	public void theListenTimeIsKeptAcrossARestartAndOnlyFiveToTenIsTaken() throws Exception {
		Game.start();
		setListenTime("7");
		// Gives the answer time to be stored before it is read.
		Thread.sleep(200);
		assertEquals("7", Storage.read("catListemTime"));
		Game.start();
		// After the restart, "7" seconds is read back as 7000 ms.
		assertEquals(7000, GameScene.listenTime);
		setListenTime("12");
		expectError();
		setListenTime("abc");
		expectError();
		// Both rejected inputs leave the stored "7" unchanged.
		assertEquals("7", Storage.read("catListemTime"));
	}

	@Test
	public void theMikeEndsInNotSupportedHereAndThePetReturnsToIdleWithSounds() throws Exception {
		Game.start();
		Game.press("mikeButton");
		Game.waitFor(() -> current() instanceof Alert, 5000);
		assertEquals("Unfortunately talking function is not supported on your phone.", ((Alert) current()).getString());
		Game.waitFor(() -> Pet.instance.animation.currentAction == 0, 2000);
		// The click sound must still be present after the mike attempt.
		assertNotNull(ScreenManager.clickSound);
		// the one idle loop that TalkThread sets ends in the looping idle, not on its last frame
		int last = Pet.instance.animation.frames[0].length - 1;
		Game.waitFor(() -> Pet.instance.animation.currentFrame == last, 3000);
		// Reaching the last frame and then leaving it shows the animation loops instead of
		// stopping.
		Game.waitFor(() -> Pet.instance.animation.currentFrame != last, 3000);
		// Removes the alert so later tests find the canvas on the display.
		Display.getDisplay(GameMIDlet.instance).setCurrent(GameMIDlet.instance.gameCanvas);
	}

	@Test
	public void theMikeIsIgnoredWhileThePetListensOrTalks() throws Exception {
		Game.start();
		// With action 9 set, pressing the mike must change neither the display nor the action.
		Pet.instance.animation.setAction(9, true, -1);
		Game.press("mikeButton");
		Thread.sleep(500);
		assertSame(GameMIDlet.instance.gameCanvas, current());
		assertEquals(9, Pet.instance.animation.currentAction);
		// Returns the pet to action 0 for later tests.
		Pet.instance.animation.setAction(0, true, -1);
	}
}
