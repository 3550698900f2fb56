/*
 * Wraps an image loaded from a PNG resource and gathers the static drawing helpers, every image
 * draw going through drawImageFlipped. A Bitmap is either a plain image or an ImageRegion naming a
 * rectangle of another Bitmap, and drawing follows that chain down to the real image. The fill and
 * text helpers set the Graphics colour on each call and leave it changed.
 */
package com.renderedideas.platform;

import java.io.IOException;
import java.io.InputStream;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

/** An image loaded from the resources, and the static drawing helpers. */
public class Bitmap {
    Image img;

    public Bitmap() {
    }

    /**
     * The ".png" suffix is added only when name has no extension; a missing resource or a read
     * error becomes a RuntimeException.
     */
    public Bitmap(String name) {
        try {
            InputStream in = TextLoader.open(name, ".png");
            img = Image.createImage(in);
            in.close();
        } catch (IOException e) {
            throw new RuntimeException("cannot load image " + name + ": " + e);
        }
    }

    public int getWidth() {
        return img.getWidth();
    }

    public int getHeight() {
        return img.getHeight();
    }

    public static void drawImage(Graphics g, Bitmap b, int x, int y) {
        drawImageFlipped(g, b, x, y, false);
    }

    public static void drawBitmap(Graphics g, Bitmap b, int x, int y) {
        drawImageFlipped(g, b, x, y, false);
    }

    public static void drawFrame(Graphics g, ImageRegion r, int x, int y) {
        drawImageFlipped(g, r, x, y, false);
    }

    public static void drawFrame(Graphics g, ImageRegion r, int x, int y, boolean flip) {
        drawImageFlipped(g, r, x, y, flip);
    }

    /** Draws b (a region of its image if it is an ImageRegion) with its top-left at x,y; flip mirrors it horizontally. */
    public static void drawImageFlipped(Graphics g, Bitmap b, int x, int y, boolean flip) {
        // Width and height come from the outermost region, offsets from every level: a 16x16
        // region at 10,5 of a region at 100,0 of the atlas draws atlas pixels starting at 110,5.
        int w = b.getWidth(), h = b.getHeight(), sx = 0, sy = 0;
        while (b instanceof ImageRegion) {
            ImageRegion r = (ImageRegion) b;
            sx += r.x;
            sy += r.y;
            b = r.image;
        }
        g.drawRegion(b.img, sx, sy, w, h, flip ? Sprite.TRANS_MIRROR : Sprite.TRANS_NONE, x, y, Graphics.TOP | Graphics.LEFT);
    }

    public static void fillRect(Graphics g, int x, int y, int w, int h, int r, int gr, int b) {
        g.setColor(r, gr, b);
        g.fillRect(x, y, w, h);
    }

    public static void fillRect(Graphics g, int x, int y, int w, int h, String rrggbb) {
        // Parses six hex digits into one int and splits it by shifts, so "FF8000" gives 255, 128,
        // 0.
        int c = Integer.parseInt(rrggbb, 16);
        fillRect(g, x, y, w, h, c >> 16, (c >> 8) & 0xFF, c & 0xFF);
    }

    public static void drawString(Graphics g, String s, int x, int y, int r, int gr, int b) {
        g.setColor(r, gr, b);
        g.setFont(Font.getDefaultFont());
        g.drawString(s, x, y, Graphics.TOP | Graphics.LEFT);
    }

    public static Bitmap createSubImage(Bitmap src, int x, int y, int w, int h) {
        return new ImageRegion().set(src, x, y, w, h);
    }
}
