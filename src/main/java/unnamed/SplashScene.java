/*
 * Plays a two-frame horn animation centred on a fixed screen point. update advances the animation,
 * and paint draws its current frame.
 */
package unnamed;

import com.renderedideas.platform.Bitmap;
import javax.microedition.lcdui.Graphics;

public final class SplashScene extends GameObject
{
  private Bitmap[] images;

  public SplashScene()
  {
    type = 419;
    position = new Point();
    size = new Point();

    // The two horn bitmaps become the animation's frames, in this order.
    images = new Bitmap[] { Assets.horn, Assets.horn2 };

    // The position is the image centre, at 47% across and 45% down; paint subtracts half the frame
    // size to find the top-left corner.
    position.y = ((int)(Screen.screenHeight * 0.45D));
    position.x = ((int)(Screen.screenWidth * 0.47D));

    animation = new Animation(this);
    animation.setFrames(images, 1000);
    animation.setAction(0, false, 1);
  }

  public final void update() {
    animation.advance();
  }

  public final void paint(Graphics g)
  {
    // The frame is looked up by the animation's current action and then its current frame.
    Bitmap.drawImage(g, animation.frames[animation.currentAction][animation.currentFrame], position.x - animation.getFrameWidth() / 2, position.y - animation.getFrameHeight() / 2);
  }

  public final void hide()
  {
  }

  public final void unload()
  {
  }

  public final void pointerPressed(int x, int y)
  {
  }

  public final void pointerReleased(int x, int y)
  {
  }

  public final void paintBack(Graphics g)
  {
  }

  public final void paintFront(Graphics g)
  {
  }
}
