/*
 * Tests the hall scene (1): each tap zone on the pet, the strip near the top, a need falling due
 * while the settings menu is open, the settings round trip and the four room buttons. Each test
 * calls Game.start or Game.menu itself, with no shared setup.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.renderedideas.platform.Storage;

public class HallTest {
	private static void tickleAndBackToIdle(int x, int y, int action) throws Exception {
		Game.tap(x, y);
		// First waits for the reaction to begin, then for action 0, so each tap starts from rest
		// and reactions never overlap.
		Game.waitFor(() -> Pet.instance.animation.currentAction == action, 2000);
		Game.waitFor(() -> Pet.instance.animation.currentAction == 0, 5000);
	}

	@Test
	public void eachBodyPartGivesItsReactionThenIdle() throws Exception {
		Game.start();
		Point p = Pet.instance.position;
		// Half the frame height above position.y gives the frame's top; taps 10 px below it, at
		// the position, and 60 px lower to the right and to the left must give actions 1 to 4.
		int top = p.y - Pet.instance.animation.getFrameHeight() / 2;
		tickleAndBackToIdle(p.x, top + 10, 1);
		tickleAndBackToIdle(p.x, p.y, 2);
		tickleAndBackToIdle(p.x + 10, p.y + 60, 3);
		tickleAndBackToIdle(p.x - 10, p.y + 60, 4);
	}

	@Test
	public void theStripMakesThePetShiver() throws Exception {
		Game.start();
		// A third of the way across, at 16% of the height, lies the strip.
		Game.tap(Screen.width / 3, (int) (Screen.height * 0.16F));
		assertTrue(GameScene.areaTapped);
		assertEquals(14, Pet.instance.animation.currentAction);
	}

	@Test
	public void aNeedDueAtStartMakesItsRoomBlinkAndThePetAlertOnceTheHallShowsAndTimesPersist() throws Exception {
		Game.start();
		assertTrue("written on first start", Storage.read("LastBathTime") != null);
		// Three hours back in milliseconds, far enough for the kitchen alert below to fire.
		long past = System.currentTimeMillis() - 3 * 3600 * 1000L;
		Game.menu();
		// The feed time is set while the menu is open, so the need is found when the hall comes
		// back.
		Pet.clock.setLastFeedTime(past);
		Game.press("backHitbox");
		Game.waitFor(() -> GameScene.kitchenAlert, 5000);
		assertFalse("not behind the loading bar", (Boolean) Game.get(GameScene.class, null, "loading"));
		Game.waitFor(() -> Pet.instance.animation.currentAction == 5, 2000);
		boolean blink = (Boolean) Game.get(GameScene.class, Screen.currentScreen, "blinkOn");
		// blinkOn must flip within 2 s, showing the room button is blinking.
		Game.waitFor(() -> (Boolean) Game.get(GameScene.class, Screen.currentScreen, "blinkOn") != blink, 2000);
		assertFalse(GameScene.bathroomAlert || GameScene.gymAlert || GameScene.bedroomAlert);
		// A fresh PetStats reads the stored value, so this checks the time was persisted.
		assertEquals(past, new PetStats().lastFeedTime);
	}

	@Test
	public void theSettingsButtonOpensTheMenuAndItsBackReturns() throws Exception {
		Game.menu();
		Game.press("backHitbox");
		Game.start();
	}

	@Test
	public void eachRoomButtonLeadsToItsRoomAndBackReturns() throws Exception {
		Game.start();
		String[] buttons = {"bathroomButton", "kitchenButton", "bedroomButton", "gymButton"};
		// Scene ids in the same order as the buttons; back always returns to 1.
		int[] scenes = {2, 3, 5, 6};
		for (int i = 0; i < buttons.length; i++) {
			Game.enterScene(buttons[i], scenes[i]);
			Game.enterScene("backButton", 1);
		}
	}
}
