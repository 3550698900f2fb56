/*
 * Holds a bitmap at a centre point, draws it centred there and tests whether a touch falls inside
 * it.
 */
package unnamed;

import com.renderedideas.platform.Bitmap;

import javax.microedition.lcdui.Graphics;

public class HitSprite
{
    int posX;
    int posY;
    Bitmap image;

    public HitSprite(int x, int y, Bitmap img)
    {
        posX = x;
        posY = y;
        image = img;
    }

    public final void paint(Graphics g)
    {
        Bitmap.drawImage(g, image, posX - image.getWidth() / 2, posY - image.getHeight() / 2);
    }

    public final boolean contains(int x, int y)
    {
        // Bounds are inclusive and use integer halves, so a 21-wide image at posX 100 accepts x
        // from 90 to 110; a hit also stops the click sound.
        if (x >= posX - image.getWidth() / 2 && x <= posX + image.getWidth() / 2 && y >= posY - image.getHeight() / 2 && y <= posY + image.getHeight() / 2)
        {
            ScreenManager.stopClickSound();
            return true;
        }
        else
        {
            return false;
        }
    }

    public HitSprite()
    {
    }
}
