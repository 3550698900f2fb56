/*
 * Animates a two-frame alarm sprite near the left edge, about halfway down the screen. update
 * advances it, paint draws the current frame centred on position, and the remaining hooks are
 * empty.
 */
package unnamed;

import com.renderedideas.platform.Bitmap;

import javax.microedition.lcdui.Graphics;

public final class KitchenSpriteScreen extends GameObject
{
    private Bitmap[] sprites;

    public KitchenSpriteScreen()
    {
        // Reuses the eat screen's type id rather than a number of its own.
        type = Constants.eatScreenId;
        position = new Point();
        velocity = new Point();
        sprites = new Bitmap[]{Assets.alarm, Assets.alarm2};
        // On a 240 by 320 screen this puts the centre at x 24, y 172.
        position.y = (int)(Screen.height * 0.54);
        position.x = (int)(Screen.width * 0.1);
        animation = new Animation(this);
        animation.setFrames(sprites, 1000);
        animation.setAction(0, false, 1);
    }

    public final void update()
    {
        animation.advance();
    }

    public final void paint(Graphics g)
    {
        Bitmap.drawImage(g, animation.frames[animation.currentAction][animation.currentFrame], position.x - animation.getFrameWidth() / 2, position.y - animation.getFrameHeight() / 2);
    }

    public final void reset()
    {
    }

    public final void onPress(int x, int y)
    {
    }

    public final void onRelease()
    {
    }

    public final void onDrag(int x, int y)
    {
    }

    public final void paintBack(Graphics g)
    {
    }

    public final void paintFront(Graphics g)
    {
    }
}
