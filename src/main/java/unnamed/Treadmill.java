package unnamed;

import com.renderedideas.platform.Bitmap;

import javax.microedition.lcdui.Graphics;

/** The treadmill the pet runs on; running is set while the pet keeps pace. */
public final class Treadmill extends GameObject {
	static boolean running;

	public Treadmill() {
		type = 420;
		position = new Point(Screen.width / 2, (int) (Screen.height * 0.45F));
	}

	public void update() {
	}

	public void paint(Graphics g) {
	}

	public void paintBack(Graphics g) {
		Bitmap.drawImage(g, Assets.treadmillFront, position.x - Assets.treadmillFront.getWidth() / 2, position.y - Assets.treadmillFront.getHeight() / 2);
	}
}
