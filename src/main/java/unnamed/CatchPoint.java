/*
 * A fixed catch marker near the bottom right of the screen keeps a horizontal hit span, from its x
 * to half the hook shadow's width beyond it. The span is set at construction and refreshed on each
 * update, and the sprite is drawn centred on its position only in the front layer.
 */
package unnamed;

import com.renderedideas.platform.GameImage;

import javax.microedition.lcdui.Graphics;

public final class CatchPoint extends GameObject {

	private GameImage[] sprites;

	private int hookWidth;

	// this is used by cyclingTarget to check for hit/miss on tap

	public int leftEdge;
	public int rightEdge;

	public CatchPoint() {
		type = 429;
		position = new Point();
		position.x = (int) (0.6f * Screen.width);
		position.y = (int) (0.925f * Screen.height);

		sprites = new GameImage[] { Assets.catchImage };
		velocity = new Point();

		animation = new Animation(this);
		animation.setFrames(sprites, 1000);

		hookWidth = Assets.hookImage.getWidth();

		leftEdge = position.x;
		rightEdge = position.x + Assets.hookShadowImage.getWidth() / 2;

	}

	/**
	 * Refreshing the span each frame keeps it aligned if the position is moved elsewhere; without
	 * a shadow image the right edge keeps its previous value.
	 */
	public void update() {
		leftEdge = position.x;
		if (Assets.hookShadowImage != null) {
			rightEdge = position.x + Assets.hookShadowImage.getWidth() / 2;
		}

		animation.advance();
	}

	public void paint(Graphics g) {
	}

	public void reset() {
	}

	public void onPress(int x, int y) {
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
