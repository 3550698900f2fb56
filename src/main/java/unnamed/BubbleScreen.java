/*
 * Animates a sprite built from two note bitmaps at a fixed spot derived from the screen size.
 * update advances the animation and paint draws its current frame centred there, while the input
 * and layered-paint hooks do nothing.
 */
package unnamed;

import com.renderedideas.platform.Bitmap;

import javax.microedition.lcdui.Graphics;

public final class BubbleScreen extends GameObject
{
    private Bitmap[] sprites;

    public BubbleScreen()
    {
        type = 418;
        position = new Point();
        velocity = new Point();
        sprites = new Bitmap[]{Assets.notes1, Assets.notes2};
        // The vertical position comes from the screen width and the horizontal from the height, so
        // a 240-wide, 320-high screen gives x 128, y 144.
        position.y = (int)(Screen.width * 0.6);
        position.x = (int)(Screen.height * 0.4);
        animation = new Animation(this);
        animation.setFrames(sprites, 1000);
        animation.setAction(0, false, 1);
    }

    @Override
    public final void update()
    {
        animation.advance();
    }

    @Override
    public final void paint(Graphics g)
    {
        // Subtracting half the frame size centres the current frame on position.
        Bitmap.drawImage(g, animation.frames[animation.currentAction][animation.currentFrame], position.x - animation.getFrameWidth() / 2, position.y - animation.getFrameHeight() / 2);
    }

    @Override
    public final void onPress(int x, int y)
    {
    }

    @Override
    public final void reset()
    {
    }

    @Override
    public final void onDrag(int x, int y)
    {
    }

    @Override
    public final void onRelease()
    {
    }

    @Override
    public final void paintBack(Graphics g)
    {
    }

    @Override
    public final void paintFront(Graphics g)
    {
    }
}
