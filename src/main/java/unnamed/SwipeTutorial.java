package unnamed;

import com.renderedideas.platform.Bitmap;

import javax.microedition.lcdui.Graphics;

/** A finger that swipes again and again to show the player which way to swipe. */
public final class SwipeTutorial extends GameObject {
	boolean handRight;
	private final Bitmap finger = new Bitmap("swipeFinger");
	private int step;

	public SwipeTutorial() {
		position = new Point();
	}

	/** Moves the hand one step of its swipe from one point towards the other. */
	void moveHand(Point from, Point to) {
		step = (step + 1) % 30;
		position.x = from.x + (to.x - from.x) * step / 30;
		position.y = from.y + (to.y - from.y) * step / 30;
	}

	public void update() {
	}

	public void paint(Graphics g) {
		Bitmap.drawImageFlipped(g, finger, position.x - finger.getWidth() / 2, position.y - finger.getHeight() / 2, !handRight);
	}
}
