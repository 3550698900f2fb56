/*
 * Checks the bedroom (scene 5): the light switch with sleep and the dream, the alarm, gramophone,
 * horn and shadow effects, the hint arrows, and leaving. Tests run in name order so that the hint
 * test comes first, because its arrows show only once. Each test goes through the hall and enters
 * the room again. The pet's state is read from its animation's current action.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/** The bedroom (scene 5); the hint test runs first, as the hints show once. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class BedroomTest {
	private static void hall() throws Exception {
		// Leaves by the back button only when the bedroom is showing; start() then makes sure the
		// hall is up.
		if (GameScene.sceneId == 5) {
			Game.enterScene("backButton", 1);
		}
		Game.start();
	}

	private static void lightSwitch() throws Exception {
		// The switch is at the top centre; on the 240 by 400 test screen this taps (120, 64).
		Game.tap(Screen.width / 2, (int) (Screen.height * 0.16F));
	}

	private static void darkBedroom() throws Exception {
		hall();
		Game.enterScene("bedroomButton", 5);
		lightSwitch();
		assertTrue(Pet.lightsOff);
	}

	/** True if the object (or an object of the class) is in the scene. */
	private static boolean shown(Object o) {
		for (int i = 0; i < GameEngine.objects.size(); i++) {
			Object e = GameEngine.objects.get(i);
			// Matches the very object or, when given a Class, any instance of it; a null field
			// matches nothing.
			if (e == o || o instanceof Class && ((Class) o).isInstance(e)) {
				return true;
			}
		}
		return false;
	}

	private static Object field(String name) throws Exception {
		// Reads a private GameScene field of the current view by reflection, used here for the
		// hint arrows.
		return Game.get(GameScene.class, Screen.currentScreen, name);
	}

	private static int action() {
		return Pet.instance.animation.currentAction;
	}

	@Test
	public void arrowsPointAtTheSwitchThenTheGramophoneThenTheButtons() throws Exception {
		hall();
		Game.enterScene("bedroomButton", 5);
		Game.waitFor(() -> shown(field("lightsHint")), 2000);
		lightSwitch();
		Game.waitFor(() -> shown(field("gramophoneHint")), 2000);
		Thread.sleep(300);
		// Checked after a pause, so a wrongly shown arrow would have had time to appear.
		assertNull("the gramophone hint stays until the gramophone plays", field("buttonsHint"));
		Game.press("gramophoneButton");
		Game.waitFor(() -> shown(field("buttonsHint")), 2000);
		assertFalse(shown(field("lightsHint")) || shown(field("gramophoneHint")));
	}

	@Test
	public void backButtonAndKeyReturnToTheHallWithTheLightsOnAndTheRoomAsNew() throws Exception {
		// Pass 0 leaves by the back button; pass 1 leaves by key 101, the game code MainCanvas
		// gives to star and key -7.
		for (int key = 0; key < 2; key++) {
			darkBedroom();
			Game.press("gramophoneButton");
			if (key == 1) {
				Screen.keyPressed(101);
				Game.waitFor(() -> GameScene.sceneId == 1 && Game.ready(), 10000);
			} else {
				Game.enterScene("backButton", 1);
			}
			assertFalse(Pet.lightsOff || GameScene.musicPlaying);
			Game.enterScene("bedroomButton", 5);
			lightSwitch();
			// Had the room kept its state, this tap would turn the lights back on, so passing
			// shows the room was reset.
			assertTrue("the first tap turns the lights off", Pet.lightsOff);
			Game.press("gramophoneButton");
			assertTrue("the first tap plays", GameScene.musicPlaying);
		}
	}

	@Test
	public void clockAlarmStartlesThePetAndRingsUntilTappedAgain() throws Exception {
		darkBedroom();
		Game.press("alarmButton");
		assertTrue(GameScene.alarmRinging && shown(KitchenSpriteScreen.class));
		// Action 2 is the same startled action the horn and waking up give.
		assertEquals(2, action());
		Game.press("alarmButton");
		assertFalse(GameScene.alarmRinging || shown(KitchenSpriteScreen.class));
	}

	@Test
	public void gramophoneMakesThePetDanceUntilTappedAgain() throws Exception {
		darkBedroom();
		Game.press("gramophoneButton");
		assertTrue(GameScene.musicPlaying && shown(BubbleScreen.class));
		assertEquals(3, action());
		Game.press("gramophoneButton");
		assertFalse(GameScene.musicPlaying || shown(BubbleScreen.class));
		assertEquals(0, action());
	}

	@Test
	public void hornWakesTheSleepingPetUntilTappedAgain() throws Exception {
		darkBedroom();
		Game.press("hornButton");
		assertTrue(GameScene.hornActive && shown(SplashScene.class));
		assertEquals(2, action());
		// While the horn stays on, the pet settles back to 0 and dreams again.
		Game.waitFor(() -> action() == 0 && Pet.dreamActive && shown(Pet.dream), 3000);
		Game.press("hornButton");
		assertFalse(GameScene.hornActive || shown(SplashScene.class));
	}

	@Test
	public void lightsOffThePetSleepsAndDreamsAndASleepOverASecondCounts() throws Exception {
		hall();
		// A last sleep one hour ago makes the bedroom alert come on in the hall.
		Pet.clock.setLastSleepTime(System.currentTimeMillis() - 3600 * 1000L);
		Game.waitFor(() -> GameScene.bedroomAlert, 2000);
		darkBedroom();
		assertEquals(0, action());
		Game.waitFor(() -> Pet.dreamActive && shown(Pet.dream), 3000);
		Object dream = Pet.dream;
		// Sleeping past one second makes the nap count, and the same dream object must still be in
		// use afterwards.
		Thread.sleep(1100);
		assertSame("one dream, kept while the pet sleeps", dream, Pet.dream);
		lightSwitch();
		assertFalse(Pet.lightsOff);
		assertEquals(2, action());
		// The counted sleep is stamped at the moment the lights come back on.
		assertTrue(System.currentTimeMillis() - Pet.clock.lastSleepTime < 500);
		// After the wake-up action, the pet moves on to action 1 and the dream goes.
		Game.waitFor(() -> action() == 1 && !shown(Pet.dream), 3000);
		Game.enterScene("backButton", 1);
		Thread.sleep(300);
		assertFalse("the bedroom no longer blinks", GameScene.bedroomAlert);
	}

	@Test
	public void napOfUnderASecondDoesNotCount() throws Exception {
		darkBedroom();
		long slept = Pet.clock.lastSleepTime;
		// Switching straight back, in under a second, leaves the last sleep time as it was.
		lightSwitch();
		assertEquals(slept, Pet.clock.lastSleepTime);
	}

	@Test
	public void onlyOneEffectRunsAtATime() throws Exception {
		darkBedroom();
		Game.press("alarmButton");
		Game.press("gramophoneButton");
		Game.press("hornButton");
		Game.press("shadowButton");
		// The alarm, pressed first, wins; the later buttons have no effect while it rings.
		assertTrue(GameScene.alarmRinging);
		assertFalse(GameScene.musicPlaying || GameScene.hornActive || GameScene.shadowActive);
	}

	@Test
	public void shadowScaresThePetAndGoesWhenTappedAgain() throws Exception {
		darkBedroom();
		Game.press("shadowButton");
		assertTrue(GameScene.shadowActive && shown(ShadowPuppet.class));
		assertEquals(4, action());
		Game.press("shadowButton");
		assertFalse(GameScene.shadowActive || shown(ShadowPuppet.class));
	}
}
