package unnamed;

import com.renderedideas.platform.Bitmap;

import javax.microedition.lcdui.Graphics;

/** The evil shadow on the bedroom wall that scares the pet. */
public final class ShadowPuppet extends GameObject {
	public ShadowPuppet() {
		position = new Point(Screen.width / 2, (int) (Screen.height * 0.3F));
	}

	public void update() {
	}

	public void paint(Graphics g) {
		Bitmap.drawImage(g, Assets.shadowEvil, position.x - Assets.shadowEvil.getWidth() / 2, position.y - Assets.shadowEvil.getHeight() / 2);
	}
}
