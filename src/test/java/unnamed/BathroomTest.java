/*
 * Drives the bathroom (scene 2) in the running game: brush, shampoo, soap and shower, which move
 * GameScene.bathroomTool from 1001 up to 1004, then the tub, the duck and leaving mid-shower. Each
 * test enters the room afresh from the hall. Statics such as the tutorial switches outlive a test
 * in the shared JVM, so tests set them explicitly.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class BathroomTest {
	/** Leaves the bathroom by its back button (which resets its flags), then enters it afresh from the hall. */
	private static void enter() throws Exception {
		// The back button is used only when the bathroom is showing; from anywhere else, start()
		// alone brings back the hall.
		if (Screen.currentScreen instanceof GameScene && GameScene.sceneId == 2) {
			Game.press("backButton");
			Game.waitFor(() -> GameScene.sceneId == 1 && Game.ready(), 10000);
		}
		Game.start();
		Game.enterScene("bathroomButton", 2);
	}

	/** Presses at the first point, drags through the others (in small steps) and releases at the last. */
	private static void drag(int... xy) throws Exception {
		Screen.pointerPressed(0, xy[0], xy[1]);
		for (int i = 2; i < xy.length; i += 2) {
			// Each leg is cut into eight moves: from (120, 120) to (120, 200), the fourth lands at
			// y = 120 + 80 * 4 / 8 = 160. The 10 ms pauses let the game's timer thread see each
			// move.
			for (int s = 1; s <= 8; s++) {
				Screen.pointerDragged(0, xy[i - 2] + (xy[i] - xy[i - 2]) * s / 8, xy[i - 1] + (xy[i + 1] - xy[i - 1]) * s / 8);
				Thread.sleep(10);
			}
		}
		Screen.pointerReleased(0, xy[xy.length - 2], xy[xy.length - 1]);
		// Gives a game tick time to handle the release before the caller checks the result.
		Thread.sleep(100);
	}

	private static boolean has(Class c) {
		// Any object in the engine's list that is an instance of the class, subclasses included,
		// counts.
		for (int i = 0; i < GameEngine.objects.size(); i++) {
			if (c.isInstance(GameEngine.objects.get(i))) {
				return true;
			}
		}
		return false;
	}

	/** The pet's centre in the bathroom is (120, 220); the tools appear above it. */
	private static void brushAndShampoo() throws Exception {
		Game.press("brushButton");
		// Each drag runs from above the pet through its centre, so the tool takes effect and the
		// next tool is offered.
		drag(120, 120, 120, 200, 130, 230);
		Game.press("shampooButton");
		drag(120, 120, 120, 200, 110, 230);
	}

	private static void soap() throws Exception {
		Game.press("soapButton");
		// A zigzag back and forth over the pet that lays down the lather trail.
		drag(120, 80, 120, 180, 100, 260, 140, 180, 100, 200, 140, 260);
	}

	@Test
	public void brushOverThePetThenReleaseGivesTheShampoo() throws Exception {
		enter();
		Game.press("brushButton");
		assertTrue(has(BrushingScreen.class) && has(HitArea.class));
		Screen.pointerPressed(0, 120, 120);
		Screen.pointerDragged(0, 120, 200);
		// Action 1 is the pet's reaction to the brush; it falls back to 0 once the drag leaves the
		// pet.
		assertEquals("the pet enjoys the brush", 1, Pet.instance.animation.currentAction);
		Screen.pointerDragged(0, 20, 380);
		assertEquals("off the pet it stops", 0, Pet.instance.animation.currentAction);
		Screen.pointerReleased(0, 20, 380);
		Game.waitFor(() -> !has(BrushingScreen.class) && !has(HitArea.class), 2000);
		// Releasing after the brush has touched the pet moves on to the shampoo (1002) and turns
		// the brush button off.
		assertEquals(1002, GameScene.bathroomTool);
		assertFalse(GameScene.bathToolActive);
		Game.press("brushButton");
		assertFalse("the hidden brush button is dead", has(BrushingScreen.class));
	}

	@Test
	public void releasingTheBrushBeforeItTouchedThePetKeepsTheBrush() throws Exception {
		enter();
		Game.press("brushButton");
		// The drag goes sideways, then down, and never crosses the pet, so the tool stays at 1001.
		drag(120, 120, 20, 120, 20, 380);
		assertEquals(1001, GameScene.bathroomTool);
		assertTrue(has(BrushingScreen.class));
	}

	@Test
	public void shampooPoursOnThePetThenGivesTheSoap() throws Exception {
		enter();
		Game.press("brushButton");
		drag(120, 120, 120, 200);
		Game.press("shampooButton");
		assertTrue(has(ShampooBottle.class));
		Screen.pointerPressed(0, 120, 120);
		Screen.pointerDragged(0, 120, 200);
		assertEquals("the pet is shampooed", 2, Pet.instance.animation.currentAction);
		Screen.pointerReleased(0, 120, 200);
		Thread.sleep(100);
		assertFalse(has(ShampooBottle.class));
		assertEquals(1003, GameScene.bathroomTool);
	}

	@Test
	public void soapLeavesBubblesThenTheShowerWashesThemAndTheBathCounts() throws Exception {
		enter();
		brushAndShampoo();
		soap();
		assertEquals(1004, GameScene.bathroomTool);
		assertTrue(has(TouchTrail.class));
		// Set by hand so the test can see the finished bath clear it.
		GameScene.bathroomAlert = true;
		long before = Pet.clock.lastBathTime;
		Game.press("showerButton");
		assertTrue(has(StreakEffect.class));
		assertEquals(3, Pet.instance.animation.currentAction);
		// Waits up to 15 seconds for the shower to end and its streak effect to stop.
		Game.waitFor(() -> Ending.ended && !StreakEffect.active, 15000);
		Thread.sleep(200);
		assertFalse(has(StreakEffect.class) || has(TouchTrail.class));
		assertEquals(0, Pet.instance.animation.currentAction);
		assertTrue(Pet.clock.lastBathTime > before);
		assertFalse(GameScene.bathroomAlert || GameScene.bathToolActive);
	}

	@Test
	public void theSoapHintShowsUntilSeenOrWhileTutorialsAreOn() throws Exception {
		// Expects the hint on pass 0 (not yet seen), none on pass 1 (seen, tutorials off), and the
		// hint again on pass 2 (tutorials on).
		Progress.tutorialPending = true;
		for (int i = 0; i < 3; i++) {
			MainMenu.tutorialEnabled = i == 2;
			enter();
			brushAndShampoo();
			Game.press("soapButton");
			assertEquals(i != 1, has(HitArea.class));
		}
		// Restores the switch, since it is static and outlives this test.
		MainMenu.tutorialEnabled = false;
	}

	@Test
	public void tappingTheTubStartsABathThatEnds() throws Exception {
		enter();
		// (60, 240) lies on the tub, left of the pet; action 4 is the bath, which must end back at
		// 0 within six seconds.
		Game.tap(60, 240);
		assertTrue(Pet.bathing);
		assertEquals(4, Pet.instance.animation.currentAction);
		Game.waitFor(() -> !Pet.bathing, 6000);
		assertEquals(0, Pet.instance.animation.currentAction);
	}

	@Test
	public void theDuckButtonTogglesTheDuck() throws Exception {
		enter();
		Game.press("duckButton");
		assertTrue(has(DuckScreen.class));
		int x = GameScene.duckToy.position.x;
		// A change in the duck's x shows that the duck is being moved.
		Game.waitFor(() -> GameScene.duckToy.position.x != x, 2000);
		Game.press("duckButton");
		assertFalse(has(DuckScreen.class));
	}

	@Test
	public void backInTheMiddleOfTheShowerResetsTheBathroom() throws Exception {
		enter();
		brushAndShampoo();
		soap();
		Game.press("showerButton");
		// Back is pressed while the shower is still running.
		Game.press("backButton");
		Game.waitFor(() -> GameScene.sceneId == 1 && Game.ready(), 10000);
		assertFalse(GameScene.bathToolActive || GameScene.duckActive || Pet.bathing || StreakEffect.active);
		Game.enterScene("bathroomButton", 2);
		// The tool order starts over at the brush.
		assertEquals(1001, GameScene.bathroomTool);
		Game.press("brushButton");
		assertTrue(has(BrushingScreen.class));
	}
}
