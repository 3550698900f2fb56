package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * Base of the pet and of every object the GameEngine updates, draws and sends input to.
 */
public abstract class GameObject {
	/** Which kind of object this is (the id spawn() creates it by). */
	public int type;
	public Point position;
	public Point velocity;
	public Point offset;
	public Point size;
	public Rect hitBox;
	public Animation animation;
	public int leftEdge;
	public int rightEdge;

	public abstract void update();

	public abstract void paint(Graphics g);

	/** Called by the animation when a counted action has played its loops. */
	public void reset() {
	}

	public void onPress(int x, int y) {
	}

	public void onRelease() {
	}

	public void onDrag(int x, int y) {
	}

	public void pointerPressed(int x, int y) {
		onPress(x, y);
	}

	public void pointerReleased(int x, int y) {
		onRelease();
	}

	public void paintBack(Graphics g) {
	}

	public void paintFront(Graphics g) {
		paintOverlay(g);
	}

	public void paintOverlay(Graphics g) {
	}

	public void hide() {
	}

	public void unload() {
	}
}
