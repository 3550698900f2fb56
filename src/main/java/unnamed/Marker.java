/*
 * Shows a finger marker for the tutorials. Its constructor enables the skipping and pull-ups
 * tutorials unless stored flags say they were already seen. update runs in one of three modes
 * chosen by static flags: following the bar target, following the bike target, or blinking in
 * place. After 401 updates in either following mode it sets GameEngine.tutorialDone, and on the
 * first such pass it stores a "done" flag for that tutorial. paintOverlay draws the current finger
 * frame centred on the marker's position.
 */
package unnamed;

import com.renderedideas.platform.Bitmap;
import com.renderedideas.platform.Storage;
import javax.microedition.lcdui.Graphics;

public final class Marker extends GameObject {

	private boolean pullUpsCompleted;
	private Bitmap fingerImage = new Bitmap("finger");
	private Bitmap pressedFingerImage = new Bitmap("pressedFinger");
	private Bitmap[] fingerFrames = new Bitmap[]{ fingerImage, pressedFingerImage };
	private int idleTimer;
	private boolean cyclingCompleted;
	private int stepTimer;
	/**
	 * Static flags shared with other game code. They select the mode in update and which tutorials
	 * run.
	 */
	public static boolean playerOnBar;
	public static boolean playerOnBike;
	public static boolean tapTutorialEnabled;
	public static boolean pullupsTutorialEnabled;
	public static boolean tutorialEnabled;

	public Marker(int startX,int startY) {
		position = new Point(startX, startY);
		animation = new Animation(this);
		animation.setFrames(fingerFrames, 1000);
		idleTimer = 0;
		// A missing stored key means the tutorial has not been seen yet, so it is enabled.
		if (Storage.read("TAPTUTSSKIPPING") == null) {
			tapTutorialEnabled = true;
		} else {
			tapTutorialEnabled = false;
		}
		if (Storage.read("TAPTUTSPULLUPS") == null) {
			pullupsTutorialEnabled = true;
		} else {
			pullupsTutorialEnabled = false;
		}
		Storage.read("TAPTUTSCYCLING");
	}
	@Override
	public final void update() {
		// GameEngine.barTarget must be a LoadingIndicator or the cast throws. The marker sits 30
		// px to the target's left.
		if (playerOnBar && Marker.tutorialEnabled) {
			position.x = ((LoadingIndicator) GameEngine.barTarget).position.x - 30;
			position.y = ((LoadingIndicator) GameEngine.barTarget).position.y;
			animation.advance();
			stepTimer++;
			// Fires on the 401st update. The timer then resets, so tutorialDone is set again every
			// 401 updates while the mode lasts.
			if (stepTimer > 400) {
				GameEngine.tutorialDone = true;
				// The boolean limits the write to once per Marker. Writing the key makes the next
				// constructor see a value and disable the pull-ups tutorial.
				if (!pullUpsCompleted) {
					Marker.pullupsTutorialEnabled = false;
					Storage.write("TAPTUTSPULLUPS", "true");
					pullUpsCompleted = true;
				}
				stepTimer = 0;
				return;
			}
		} else if (playerOnBike) {
			// GameEngine.bikeTarget must be a CatchPoint. The marker sits 5 px above the target.
			position.x = ((CatchPoint) GameEngine.bikeTarget).position.x;
			position.y = ((CatchPoint) GameEngine.bikeTarget).position.y - 5;
			animation.advance();
			stepTimer++;
			if (stepTimer > 400) {
				GameEngine.tutorialDone = true;
				if (!cyclingCompleted) {
					Storage.write("TAPTUTSCYCLING", "true");
					cyclingCompleted = true;
				}
				stepTimer = 0;
				return;
			}
		} else {
			idleTimer++;
			if (idleTimer <= 100) {
				// Show the pressed finger image
				animation.currentFrame = 1;
			}
			if (idleTimer > 100 && idleTimer <= 150) {
				// Back to the regular finger image after 100 frames
				animation.currentFrame = 0;
			}
			// On the 151st idle update the cycle restarts with the pressed frame and signals
			// tutorialDone. The signal repeats every 151 updates.
			if (idleTimer > 150) {
				idleTimer = 0;
				GameEngine.tutorialDone = true;
			}
		}
	}
	@Override
	public final void paint(Graphics graphics) {
	}
	@Override
	public final void reset() {
	}
	@Override
	public final void onPress(int x, int y) {
	}
	@Override
	public final void onRelease() {
	}
	@Override
	public final void onDrag(int x, int y) {
	}
	@Override
	public final void paintBack(Graphics graphics) {
	}
	@Override
	public final void paintOverlay(Graphics graphics) {
		// Frames are indexed by action and then by frame. Subtracting half the frame size centres
		// the image: a 40 px wide frame at x 100 is drawn from x 80.
		Bitmap frameImage = animation.frames[animation.currentAction][animation.currentFrame];
		int drawX = position.x - animation.getFrameWidth() / 2;
		int drawY = position.y - animation.getFrameHeight() / 2;

		Bitmap.drawBitmap(graphics, frameImage, drawX, drawY);
	}
}
