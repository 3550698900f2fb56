/*
 * Draws a downward arrow whose tip bounces: update cycles bounce through 0..19, and the tip sits
 * |bounce-10| pixels above position, 10 at bounce 0 and 0 at bounce 10.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

/** A bouncing arrow that points down at the place to tap. */
public final class HintArrow extends GameObject {
	static boolean tutorialArrowShown;
	static boolean guideArrowShown;
	static boolean guideActive;
	private int bounce;

	public HintArrow(int x, int y) {
		position = new Point(x, y);
	}

	public void update() {
		bounce = (bounce + 1) % 20;
	}

	public void paint(Graphics g) {
		int tip = position.y - Math.abs(bounce - 10);
		g.setColor(0xFFD800);
		g.fillTriangle(position.x, tip, position.x - 8, tip - 12, position.x + 8, tip - 12);
		g.fillRect(position.x - 3, tip - 24, 6, 12);
	}
}
