/*
 * Animates a duck that walks back and forth along the bottom of the screen, turning when its frame
 * reaches either screen edge and mirroring the frame to face its direction.
 */
package unnamed;

import com.renderedideas.platform.AnimationFrame;
import com.renderedideas.platform.Bitmap;

import javax.microedition.lcdui.Graphics;

public final class DuckScreen extends GameObject
{
    private AnimationFrame[] duckFrames;
    /**
     * Static, so the facing flag is shared by every DuckScreen; it is passed to the flipped draw
     * as the mirror flag.
     */
    private static boolean movingLeft;

    public DuckScreen()
    {
        type = 414;
        position = new Point();
        velocity = new Point();
        duckFrames = AnimationFrame.loadFrames("images/Duck/duck");
        position.x = (int)(Screen.width * 0.1);
        position.y = (int)(Screen.height * 0.9);
        animation = new Animation(this);
        animation.setFrames(duckFrames, 600);
        animation.setAction(0, false, 1);
        velocity.x = (int)(Screen.width * 0.02);
        movingLeft = true;
    }

    public final void update()
    {
        if (animation != null)
        {
            leftEdge = position.x - animation.getFrameWidth() / 2;
            rightEdge = position.x + animation.getFrameWidth() / 2;
        }
        if (rightEdge >= Screen.width)
        {
            movingLeft = true;
            velocity.x = -velocity.x;
        }
        else
        if (leftEdge <= 0.0F)
        {
            movingLeft = false;
            velocity.x = -velocity.x;
        }
        // Position moves by minus velocity: the positive starting speed, about 2% of screen width
        // (4 pixels on a 240-wide screen), carries the duck left from 10% across until its left
        // edge reaches 0, where the sign flips and it heads right.
        position.x -= velocity.x;
        animation.advance();
    }

    public final void paint(Graphics g)
    {
        Bitmap.drawImageFlipped(g, animation.frames[animation.currentAction][animation.currentFrame], position.x - animation.getFrameWidth() / 2, position.y - animation.getFrameHeight() / 2, movingLeft);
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
