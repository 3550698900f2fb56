/*
 * Groups a platform Bitmap with two int frame values and holds no logic.
 */
package unnamed;

import com.renderedideas.platform.Bitmap;

final class FrameSlot {
    Bitmap image;
    int frameOffset;
    int frameIndex;
}
