/*
 * Names a rectangle of another Bitmap, and builds arrays of them from an atlas: load reads
 * base.sprites, loads base.png once and makes one region per <spr> tag, all sharing that atlas.
 */
package com.renderedideas.platform;

/** A rectangle of another Bitmap; frame sets are loaded from base.png plus base.sprites. */
public class ImageRegion extends Bitmap {
    public Bitmap image;
    public int x, y, width, height;

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    ImageRegion set(Bitmap image, int x, int y, int width, int height) {
        this.image = image;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        return this;
    }

    public static ImageRegion[] loadFrames(String base) {
        return load(base, 0);
    }

    /** Loads the frames listed by <spr x="" y="" w="" h=""> lines, as ImageRegion (kind 0), Frame (1) or AnimationFrame (2). */
    static ImageRegion[] load(String base, int kind) {
        String text = TextLoader.loadText(base + ".sprites");
        Bitmap atlas = new Bitmap(base + ".png");
        int n = 0;
        for (int p = text.indexOf("<spr"); p >= 0; p = text.indexOf("<spr", p + 1)) {
            n++;
        }
        // The array is created with the subclass type, so the array casts in Frame.loadAll and
        // AnimationFrame.loadFrames succeed at run time.
        ImageRegion[] frames = kind == 1 ? new Frame[n] : kind == 2 ? new AnimationFrame[n] : new ImageRegion[n];
        for (int i = 0, p = 0; i < n; i++) {
            // Moves past the next "<spr", so attributes are read from this tag on: <spr x="4"
            // y="0" w="16" h="16"> gives a 16x16 region at 4,0.
            p = text.indexOf("<spr", p) + 4;
            ImageRegion r = kind == 1 ? new Frame() : kind == 2 ? new AnimationFrame() : new ImageRegion();
            frames[i] = r.set(atlas, attr(text, p, " x"), attr(text, p, " y"), attr(text, p, " w"), attr(text, p, " h"));
        }
        return frames;
    }

    private static int attr(String text, int p, String key) {
        // start lands on the first character after key=" in the text.
        int start = text.indexOf(key + "=\"", p) + key.length() + 2;
        return Integer.parseInt(text.substring(start, text.indexOf('"', start)));
    }
}
