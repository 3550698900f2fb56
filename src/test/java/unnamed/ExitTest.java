/*
 * Opens the exit question from the hall, answers No and checks the same hall view stays. It then
 * raises the question again with key 101, answers Yes and waits for the MIDlet to stop.
 */
package unnamed;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import org.microemu.MIDletBridge;

import com.renderedideas.platform.GameMIDlet;

public class ExitTest {
	@Test
	public void exitAsksAndNoStaysThenYesQuits() throws Exception {
		Game.start();
		Screen2 hall = Screen.currentScreen;
		Game.press("exitButton");
		assertTrue(Game.answer("No", null).getTitle().equals("Exit"));
		Thread.sleep(200);
		assertSame(hall, Screen.currentScreen);
		Screen.keyPressed(101);
		Game.answer("Yes", null);
		Game.waitFor(() -> !(MIDletBridge.getCurrentMIDlet() instanceof GameMIDlet), 3000);
	}
}
