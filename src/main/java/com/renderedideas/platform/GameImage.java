/*
 * Bitmap under a second name; draw passes straight to drawImage.
 */
package com.renderedideas.platform;

import javax.microedition.lcdui.Graphics;

/** Another name for Bitmap. */
public class GameImage extends Bitmap {
    public GameImage(String name) {
        super(name);
    }

    public static void draw(Graphics g, Bitmap b, int x, int y) {
        drawImage(g, b, x, y);
    }
}
