package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * One line of text, centred, laid out under the entity it is attached to.
 */
public final class TextLabel extends Entity {
	private static BitmapFont font;
	private static int spacing;
	private final String text;

	public TextLabel(String text) {
		this.text = text;
	}

	public static void setFont(BitmapFont f, int space) {
		font = f;
		spacing = space;
	}

	public static void resetFont() {
		font = null;
	}

	final void layout(float y) {
		top = y;
		// Needs setFont first: after resetFont the font is null and layout and paint fail.
		bottom = y + font.getLineHeight() + spacing;
	}

	final void paint(Graphics g) {
		// Centred: half the text's measured width left of the screen's middle.
		font.drawText(text, g, Screen.screenWidth / 2 - font.measure(text) / 2, (int) top);
	}
}
