/*
 * Starts the game from cold and checks that the splash lasts over three seconds before the hall
 * appears, with engine objects present and the pet animating in action 0.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class StartTest {
	@Test
	public void splashGivesWayToTheHallWithThePetAnimating() throws Exception {
		long start = System.currentTimeMillis();
		Game.start();
		assertTrue("the company logo shows for about 3 s", System.currentTimeMillis() - start > 3000);
		assertTrue(GameEngine.objects.size() > 0);
		assertEquals(0, Pet.instance.animation.currentAction);
		int frame = Pet.instance.animation.currentFrame;
		Game.waitFor(() -> Pet.instance.animation.currentFrame != frame, 3000);
	}
}
