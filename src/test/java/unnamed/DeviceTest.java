/*
 * Checks that device input reaches the game: a tap on the pet, a swipe on the help page, and
 * accelerometer readings. Touches are sent with Touch.event rather than through the canvas. The
 * first test shows that the canvas's own pointer callbacks are ignored while multitouch handling
 * is installed.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Method;

import org.junit.Test;
import org.microemu.cldc.sensor.Connection;

import com.renderedideas.platform.GameMIDlet;

import standin.Touch;

public class DeviceTest {
	@Test
	public void aTouchArrivesThroughMultipointTouchOnce() throws Exception {
		Game.start();
		assertTrue(MultitouchSupport.instance instanceof MultiTouchHandler);
		Point p = Pet.instance.position;
		// Aims 10 pixels below the top of the pet's frame, on its face.
		int faceY = p.y - Pet.instance.animation.getFrameHeight() / 2 + 10;
		// the canvas's own pointer events are left to the multipoint stand-in
		Method pressed = GameMIDlet.instance.gameCanvas.getClass().getDeclaredMethod("pointerPressed", int.class, int.class);
		Method released = GameMIDlet.instance.gameCanvas.getClass().getDeclaredMethod("pointerReleased", int.class, int.class);
		pressed.setAccessible(true);
		released.setAccessible(true);
		pressed.invoke(GameMIDlet.instance.gameCanvas, p.x, faceY);
		released.invoke(GameMIDlet.instance.gameCanvas, p.x, faceY);
		Thread.sleep(200);
		// MainCanvas drops its own press and release while MultitouchSupport.instance is set, so
		// the pet does not react.
		assertEquals(0, Pet.instance.animation.currentAction);
		Touch.event(Touch.PRESSED, p.x, faceY);
		Touch.event(Touch.RELEASED, p.x, faceY);
		// The same tap sent through Touch.event reaches the pet, which plays action 1.
		Game.waitFor(() -> Pet.instance.animation.currentAction == 1, 2000);
	}

	@Test
	public void aDragOnTheHelpPageTurnsItThroughTheGesturePath() throws Exception {
		Game.menu();
		HitSprite help = (HitSprite) Game.get(MainMenu.class, Screen.currentScreen, "helpHitbox");
		Touch.event(Touch.PRESSED, help.posX, help.posY);
		Touch.event(Touch.RELEASED, help.posX, help.posY);
		Game.waitFor(() -> Screen.currentScreen instanceof PageViewer, 2000);
		assertTrue(GestureSupport.instance instanceof ba);
		// a swipe to the left pages forward: past the only page, back to the menu
		Touch.event(Touch.PRESSED, 200, 200);
		// From x 200 to 60 is a swipe of 140 pixels to the left.
		Touch.event(Touch.DRAGGED, 120, 205);
		Touch.event(Touch.RELEASED, 60, 205);
		Game.waitFor(() -> Screen.currentScreen instanceof MainMenu, 2000);
	}

	@Test
	public void accelerometerReadingsReachTheMidlet() throws Exception {
		Game.start();
		Connection.reading[0] = 1.5;
		// Only the x reading is set; z is expected to read 9.81.
		Game.waitFor(() -> GameMIDlet.instance.accelX == 1.5 && GameMIDlet.instance.accelZ == 9.81, 3000);
	}
}
