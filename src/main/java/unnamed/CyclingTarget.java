/*
 * Moves a target sprite back and forth along a bounded horizontal strip and turns taps into
 * cycling scores or misses. Each update steps it by the shared static direction and bounces it at
 * the strip's ends. The first update resets the round; after that, while the current state's
 * action is 1, frames are counted and the round resets again after more than 50. A tap reverses
 * direction and, once started, either scores and moves the catch point when the target's span
 * overlaps it, or reports a miss. Each nudge from the cycling score speeds the motion up by one
 * pixel per update.
 */
package unnamed;

import com.renderedideas.platform.GameImage;
import com.renderedideas.platform.Storage;
import com.renderedideas.platform.Utils;

import javax.microedition.lcdui.Graphics;

public final class CyclingTarget extends GameObject {

	private GameImage[] sprites;

	private float minX, maxX;
	private int hookWidth;
	/**
	 * Pixels moved per update, with the sign giving the heading. It is static, so it is shared,
	 * and each new instance resets it to 3.
	 */
	public static int direction;
	private boolean nudged;
	public static boolean started;
	private int missTimer;
	public static Marker marker;
	/**
	 * tutorial flag
	 */
	private final String tutsFlag;

	public CyclingTarget() {
		type = 423;
		position = new Point();
		position.x = (int) (0.65f * Screen.width);
		position.y = (int) (0.93f * Screen.height);

		sprites = new GameImage[] { Assets.cyclingTargetImage };

		animation = new Animation(this);
		animation.setFrames(sprites, 1000);

		hookWidth = Assets.hookImage.getWidth();
		minX = GameScene.cyclingGuiPos.x;
		maxX = GameScene.cyclingGuiPos.x + hookWidth;
		direction = 3;
		started = false;

		Marker.playerOnBike = true;
		Marker.playerOnBar = false;
		tutsFlag = Storage.read("TAPTUTSCYCLING");
		// Since playerOnBike was just set true, the marker is added only when no tutorial flag has
		// been stored.
		if (Marker.playerOnBike && tutsFlag == null) {
			marker = new Marker(GameEngine.catchPoint.position.x, position.y);
			GameEngine.objects.add(marker);
		}

	}

	public void update() {
		// Clamp and bounce: with maxX 160, x 159 and direction 3, x becomes 162, is clamped to 160
		// and direction turns to -3.
		position.x += direction;
		if (position.x < minX) {
			position.x = (int) minX;
			direction = -direction;
		} else if (position.x > maxX) {
			position.x = (int) maxX;
			direction = -direction;
		}
		if (!started) {
			GameState.current.resetRound();
			if (GameState.current.animation.currentAction == 0) {
				animation.currentFrame = 0;
			}
			started = true;
		} else {
			if (GameState.current.animation.currentAction == 1) {
				missTimer++;
				if (missTimer > 50) {
					missTimer = 0;
					GameState.current.resetRound();
				}
			}
		}

		nudged = GameScene.cyclingScore.checkNudge();
		if (nudged) {
			// Speed grows while the heading is kept: -4 becomes -5, and 4 becomes 5.
			direction = direction < 0 ? direction - 1 : direction + 1;
			animation.advance();
		}

		animation.advance();
	}

	public void paint(Graphics g) {
	}

	public void reset() {
	}

	public void onPress(int x, int y) {
		direction = -direction;

		if (started) {
			// the target overlaps the catch point: score and move the catch point
			if (position.x + Assets.cyclingTargetImage.getWidth() / 2 > GameEngine.catchPoint.leftEdge
					&& position.x - Assets.cyclingTargetImage.getWidth() / 2 < GameEngine.catchPoint.rightEdge) {

				GameEngine.catchPoint.position.x = Utils.randomBetween((int) minX
						+ Assets.catchImage.getWidth(), (int) maxX
						- Assets.catchImage.getWidth());
				GameScene.cyclingScore.recordScore();
				GameState.current.resetRound();
					
			} else {
				GameState.current.onCycleMiss();
			}
		}

	}

	public void onRelease() {
	}

	public void onDrag(int x, int y) {
	}

	public void paintBack(Graphics g) {
	}

	public void paintFront(Graphics g) {
		GameImage.draw(g, animation.frames[animation.currentAction][animation.currentFrame], position.x
				- animation.getFrameWidth() / 2, position.y
				- animation.getFrameHeight() / 2);

	}

}
