/*
 * A marker bounces across the treadmill bar, and the treadmill is enabled only while the marker is
 * inside the bar's middle section; a swipe tutorial is shown until a stored flag exists. Each
 * update advances the tutorial timer and points the tutorial hand away from the half the marker is
 * in. It then moves the marker, reversing it at the bar ends, toggles the treadmill and speeds up
 * on a big nudge. A press sends the marker leftward.
 */
package unnamed;

import com.renderedideas.platform.GameImage;
import com.renderedideas.platform.Storage;

import javax.microedition.lcdui.Graphics;

public final class TreadmillTutorial extends GameObject {

	private GameImage[] sprites;
	private GameImage gui; 

	private float treadmillWidth;
	private final float minX;
	private final float maxX;

	public static float speed;
	private final double leftLimit, rightLimit;
	private boolean bigNudge;
	private int timer;
	private Point centerPos,rightPos, leftPos;
	private static SwipeTutorial swipeTutorial = new SwipeTutorial();
	private String tutsState;
	public static boolean active;
	private boolean swipeSaved;

	private boolean swipeRight;

	public TreadmillTutorial() {
		type = 421;

		position = new Point();
		position.x = (int) (0.5f * Screen.width);
		position.y = (int) (0.94f * Screen.height);
		gui = new GameImage("images/gym/treadmill/gui");
		sprites = new GameImage[] {gui};

		animation = new Animation(this);
		animation.setFrames(sprites, 1000);

		treadmillWidth = Assets.treadmillImage.getWidth();
		minX = GameScene.treadmillBarPos.x;
		maxX = GameScene.treadmillBarPos.x+treadmillWidth;
		speed = 1;

		// The enable zone leaves out 20% of the bar width at each end: for a bar at x 100 that is
		// 200 wide, the marker moves between 100 and 300 and the treadmill is enabled from 140 to
		// 260.
		leftLimit = GameScene.treadmillBarPos.x + Assets.treadmillImage.getWidth()
				* 0.2;
		rightLimit = (GameScene.treadmillBarPos.x + Assets.treadmillImage.getWidth() - Assets.treadmillImage.getWidth() * 0.2);
		new ScoreBoard("treadmillHighScore");
		centerPos = new Point((int)(Screen.width * 0.5f),(int)(Screen.height*0.8f));
		rightPos= new Point((int)(Screen.width * 0.8f),(int)(Screen.height*0.8f));
		leftPos= new Point((int)(Screen.width * 0.2f),(int)(Screen.height*0.8f));

		//TUTORIAL
		tutsState = Storage.read("TREADMILL_TUTS");
		// With no stored flag, the swipe hint is added to the engine's objects and the timer in
		// update starts running.
		if (tutsState == null) {
			swipeTutorial = new SwipeTutorial();
			GameEngine.objects.add(swipeTutorial);
			active=true;
		}
	}

	public void update() {
		if (active) {
				timer++;
				// After 400 updates the hint is removed and the flag is written once, so later
				// constructions skip the tutorial.
				if (timer > 400 ) {
					GameEngine.objects.remove(swipeTutorial);
					if (!swipeSaved) {
						Storage.write("TREADMILL_TUTS", "true");
						timer = 0;
						swipeSaved = true;

					}
				}
			}

		if (swipeRight) {
			swipeTutorial.moveHand(rightPos, centerPos);
		} else {
			swipeTutorial.moveHand(leftPos, centerPos);
		}
		
		// the hand swipes away from the half the marker is in
		if(position.x>minX && position.x <minX+treadmillWidth/2)
		{
			swipeRight=true;
			swipeTutorial.handRight=true;
		}
		if(position.x>minX+treadmillWidth/2 && position.x <maxX )
		{
			swipeRight=false;
			swipeTutorial.handRight=false;
		}
		position.x += speed;
		if (position.x < minX) {
			position.x = (int) minX;
			speed = -speed;
		} else if (position.x > maxX) {
			position.x = (int) maxX;
			speed = -speed;
		}
		/*
		 * Enable Treadmill when button between leftLimit and rightLimit.
		 */
		if (position.x < leftLimit || position.x > rightLimit) {
			GameState.current.disableTreadmill();
		} else {
			GameState.current.enableTreadmill();
		}

		bigNudge = GameScene.treadmillScore
				.checkBigNudge();
		if (bigNudge) {
			// A big nudge makes the speed positive and one larger, so the marker heads right
			// faster, and the animation steps twice this update.
			speed = Math.abs(speed) + 1;
			animation.advance();
		}
		animation.advance();
	}

	public void paint(Graphics g) {
		GameImage.draw(g, animation.frames[animation.currentAction][animation.currentFrame], position.x
				- animation.getFrameWidth() / 2, position.y
				- animation.getFrameHeight() / 2);
	}

	public void reset() {
	}

	public void onPress(int x, int y) {

		speed = -Math.abs(speed);

	}

	public void onRelease() {
	}

	public void onDrag(int x, int y) {
	}

	public void paintBack(Graphics g) {
	}

	public void paintFront(Graphics g) {
	}

}
