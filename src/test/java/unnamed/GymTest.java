/*
 * Drives the gym scene through the Game helper. Before each test the game starts and enters scene
 * 6 from the gym button. After each test it leaves from scene 4 or 6 and waits for the hall (scene
 * 1), so the next test starts from the same place. Helpers start a mini-game and record its
 * sounds, look up live engine objects, read private miss counters by reflection, force tutorial
 * timers to run out, and time taps against the pet's animation frame. Tests move sprites onto or
 * off their targets by writing positions directly, then assert scores, misses, pet actions, the
 * played-sound log and stored values.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.renderedideas.platform.Storage;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class GymTest {

	@Before
	public void gym() throws Exception {
		// Game.start runs before entering the gym, so each test begins from a freshly started game
		// rather than wherever the last one stopped.
		Game.start();
		Game.enterScene("gymButton", 6);
	}

	@After
	public void hall() throws Exception {
		// Scene 4 is where the fourth miss leads; a tap there continues to scene 6, so the back
		// press below can still leave.
		if (GameScene.sceneId == 4) {
			Game.tap(120, 200);
		}
		if (GameScene.sceneId == 6) {
			Game.press("backButton");
		}
		// Waits up to 10 s for scene 1 and readiness, whichever of the two exits above was taken.
		Game.waitFor(() -> GameScene.sceneId == 1 && Game.ready(), 10000);
	}

	/** Starts a game from the games panel; then records its sounds. */
	static void play(String button) throws Exception {
		Game.press("gamesButton");
		Game.press(button);
		// The three sound constants are recorded so that Game.played can be compared as a string
		// after the taps.
		Game.recordSounds(Constants.fallOnCarpet, Constants.cycling, Constants.treadmill);
	}

	static boolean shown(Object o) {
		// Compares by identity (==), not equals, so only this exact object counts as shown.
		for (int i = 0; i < GameEngine.objects.size(); i++) {
			if (GameEngine.objects.get(i) == o) {
				return true;
			}
		}
		return false;
	}

	static int action() {
		// 0 is the resting action the tests wait for after every reaction; other values are the
		// reactions asserted below.
		return Pet.instance.animation.currentAction;
	}

	static int misses(ScoreBoard board) throws Exception {
		// misses is read through Game.get because the test cannot see it directly; the cast
		// expects a boxed Integer.
		return (Integer) Game.get(ScoreBoard.class, board, "misses");
	}

	static void expire(Class c, String timer) throws Exception {
		// getDeclaredField finds only fields declared on c itself, not inherited ones, so the
		// timer must live on that exact class.
		Field f = c.getDeclaredField(timer);
		f.setAccessible(true);
		for (int i = 0; i < GameEngine.objects.size(); i++) {
			if (c.isInstance(GameEngine.objects.get(i))) {
				// Every live instance of c gets its timer set to 400, so a tutorial ends without
				// the test waiting its full length.
				f.set(GameEngine.objects.get(i), 400);
			}
		}
	}

	static void skipTap(int frame) throws Exception {
		// The tap fires only once the pet is in action 0 at the given frame; in the tests below,
		// frame 3 scores and frame 0 misses.
		Game.waitFor(() -> action() == 0 && Pet.instance.animation.currentFrame == frame, 3000);
		Game.tap(150, 250);
	}

	@Test
	public void gamesButtonTogglesThePanelAndPokesWork() throws Exception {
		// The arrow's presence must match whether the guide is still before step 2.
		assertEquals("the guide points at the games button until a game is complete", GymGuide.step < 2, shown(GymGuide.arrow));
		Game.press("gamesButton");
		assertTrue((Boolean) Game.get(GameScene.class, null, "gamesMenuOpen"));
		assertFalse(shown(GymGuide.arrow));
		Game.press("gamesButton");
		assertFalse((Boolean) Game.get(GameScene.class, null, "gamesMenuOpen"));
		// A tap 60 px above the pet's position must start action 1.
		Game.tap(Pet.instance.position.x, Pet.instance.position.y - 60);
		assertEquals(1, action());
	}

	@Test
	public void cyclingTapOnTheCatchPointScoresElseThePetFalls() throws Exception {
		play("cyclingButton");
		// The game is started twice in a row, and the assertion below requires that neither start
		// tap adds a point or a miss.
		play("cyclingButton");
		Game.waitFor(() -> CyclingTarget.started, 2000);
		assertEquals("the start tap counts nothing", 0, GameScene.cyclingScore.score + misses(GameScene.cyclingScore));
		// 10 px inside the catch point's left edge puts the sprite on target, so the next tap
		// scores.
		GameEngine.cyclingSprite.position.x = GameEngine.catchPoint.leftEdge + 10;
		Game.tap(120, 250);
		assertEquals(1, GameScene.cyclingScore.score);
		// Puts the sprite far from the catch point on its open side: x 20 if the left edge lies
		// right of 112, else x 205.
		GameEngine.cyclingSprite.position.x = GameEngine.catchPoint.leftEdge > 112 ? 20 : 205;
		Game.tap(120, 250);
		assertEquals("-20 16 ", Game.played.toString());
		Game.tap(120, 250);
		// After two off-target taps, exactly one fall is counted, and the pet is then in action 1.
		assertEquals("one fall", 1, misses(GameScene.cyclingScore));
		assertEquals(1, action());
		Game.waitFor(() -> action() == 0, 4000);
		assertTrue("pedalling again", Game.played.toString().endsWith(" 20 "));
	}

	@Test
	public void pullupOnTheTargetScoresElseThePetDrops() throws Exception {
		play("pullupButton");
		GameObject marker = GameEngine.pullupsSprite;
		// 10 px below the indicator line counts as on target.
		marker.position.y = GameEngine.indicator.indicatorY + 10;
		Game.tap(120, 200);
		assertEquals(1, GameScene.pullupsScore.score);
		Game.waitFor(() -> action() == 0, 3000);
		// Moves the marker well off the indicator: y 390 when the indicator is above 315, else y
		// 240.
		marker.position.y = GameEngine.indicator.indicatorY < 315 ? 390 : 240;
		Game.tap(120, 200);
		assertEquals(1, misses(GameScene.pullupsScore));
		// A missed pull-up gives action 2, unlike the cycling fall, which gives action 1.
		assertEquals(2, action());
		Game.waitFor(() -> action() == 0, 4000);
	}

	@Test
	public void treadmillScoresInTheMiddleAndStumblesOutside() throws Exception {
		play("treadmillButton");
		// Waits for the first point and the running state before clearing the sound log, so only
		// sounds from the drag onward are compared.
		Game.waitFor(() -> GameScene.treadmillScore.score == 1 && Treadmill.running, 3000);
		Game.played.setLength(0);
		// A drag on pointer 0 from x 100 to x 150 in 10 px steps, then a release.
		Screen.pointerPressed(0, 100, 300);
		for (int x = 110; x < 150; x += 10) {
			Screen.pointerDragged(0, x, 300);
		}
		Screen.pointerReleased(0, 150, 300);
		assertTrue("a drag flips the marker once", TreadmillTutorial.speed > 0);
		// At x 12 the sprite is outside the scoring middle, so the run stops and a miss is
		// counted.
		GameEngine.treadmillSprite.position.x = 12;
		Game.waitFor(() -> !Treadmill.running, 1000);
		assertEquals(1, misses(GameScene.treadmillScore));
		Game.waitFor(() -> Treadmill.running, 4000);
		assertEquals("-24 16 24 ", Game.played.toString());
		// seen tutorials are stored: the swipe hand, the pull-ups finger
		expire(TreadmillTutorial.class, "timer");
		// Storage holds no TREADMILL_TUTS value until the expired tutorial has been recorded.
		Game.waitFor(() -> Storage.read("TREADMILL_TUTS") != null, 1000);
		play("treadmillButton");
		int x = GameEngine.treadmillSprite.position.x;
		// Waits for the sprite to move, showing the restarted run is under way before checking for
		// tutorials.
		Game.waitFor(() -> GameEngine.treadmillSprite.position.x != x, 1000);
		for (int i = 0; i < GameEngine.objects.size(); i++) {
			assertFalse(GameEngine.objects.get(i) instanceof SwipeTutorial);
		}
		play("pullupButton");
		// Expiring the marker's step timer ends the pull-ups finger, which is then stored under
		// its own key.
		expire(Marker.class, "stepTimer");
		Game.waitFor(() -> Storage.read("TAPTUTSPULLUPS") != null, 1000);
	}

	@Test
	public void skippingTapsTimedToTheRopeScoreOthersMiss() throws Exception {
		play("skippingButton");
		// Frame 3 scores and the following frame-0 tap misses, giving action 1.
		skipTap(3);
		assertEquals(1, GameScene.skippingScore.score);
		skipTap(0);
		assertEquals(1, misses(GameScene.skippingScore));
		assertEquals(1, action());
	}

	@Test
	public void fourthMissCompletesTheGameAndTheBestIsKept() throws Exception {
		play("skippingButton");
		skipTap(3);
		// The first frame-0 tap is a miss and later ones add to it; the fourth miss finishes the
		// game and moves to scene 4.
		for (int i = 0; i < 4; i++) {
			skipTap(0);
		}
		assertEquals(4, GameScene.sceneId);
		assertEquals(1, GameScene.skippingScore.best);
		// Waits for action 0 so the tap below is taken as continuing rather than as a jump.
		Game.waitFor(() -> action() == 0, 2000);
		Game.tap(150, 250);
		assertEquals(6, GameScene.sceneId);
		assertEquals("the tap only continues", 0, misses(GameScene.skippingScore) + GameScene.skippingScore.score);
		Game.press("backButton");
		ScreenManager.changeView(201); // a new GameScene, as after the settings menu
		Game.waitFor(() -> GameScene.sceneId == 1 && Game.ready(), 10000);
		// The best of 1 survives both the return to the hall and the new scene.
		assertEquals(1, GameScene.skippingScore.best);
	}

	@Test
	public void backSavesTheBestsAndCountsTheWorkout() throws Exception {
		long start = System.currentTimeMillis();
		play("cyclingButton");
		Game.waitFor(() -> CyclingTarget.started, 2000);
		GameEngine.cyclingSprite.position.x = GameEngine.catchPoint.leftEdge + 10;
		Game.tap(120, 250);
		// One point was just scored, so the expected best is at least 1, or a higher best stored
		// by an earlier run.
		int best = Math.max(1, GameScene.cyclingScore.best);
		// Set so the back press can be seen clearing it.
		GameScene.gymAlert = true;
		Game.press("backButton");
		assertFalse(GameScene.gymAlert);
		assertEquals(1, GameScene.sceneId);
		// The best is stored as decimal text.
		assertEquals("" + best, Storage.read("cyclingHighScore"));
		// LastPlayTime holds a millisecond timestamp that must not be earlier than the test's
		// start.
		assertTrue(Long.parseLong(Storage.read("LastPlayTime")) >= start);
	}

	@Test
	public void theBackKeyInAGameLeavesAsTheBackButtonDoes() throws Exception {
		play("treadmillButton");
		Game.waitFor(() -> GameScene.treadmillScore.score == 1, 3000);
		GameScene.gymAlert = true;
		// Key 101 must clear the alert, end the treadmill and save its best, just as the back
		// button does.
		Screen.keyPressed(101);
		assertFalse(GameScene.gymAlert || GameScene.treadmillActive);
		assertTrue(Integer.parseInt(Storage.read("treadmillHighScore")) >= 1);
		Game.waitFor(() -> GameScene.sceneId == 1 && Game.ready(), 10000);
		// Re-enters the gym, the scene that the @After step expects to leave from.
		Game.enterScene("gymButton", 6);
	}
}
