/*
 * Checks that the kitchen can still be entered on a screen only 200 pixels wide.
 */
package unnamed;

import org.junit.Test;

public class NarrowScreenTest {
	@Test
	public void theLoadingBarEndsOnAScreen200PixelsWide() throws Exception {
		Game.width = "200";
		Game.start();
		Game.enterScene("kitchenButton", 3);
	}
}
