package unnamed;

import com.renderedideas.platform.Bitmap;

/** One character of a BitmapFont. */
final class Glyph {
	Bitmap image;
	int advance;
	int offsetY;
}
