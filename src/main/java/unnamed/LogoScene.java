/*
 * Shows the logo screen. The constructor loads the logo assets, places three button points as
 * fractions of the screen size and clears the press flags. paint draws the logo centred
 * horizontally near the bottom edge, and the remaining hooks do nothing.
 */
package unnamed;

import com.renderedideas.platform.Bitmap;
import javax.microedition.lcdui.Graphics;

public final class LogoScene extends GameObject
{
  private static Point topButtonPos;
  private static Point middleButtonPos;
  private static Point bottomButtonPos;
  public static boolean soundOn;
  private static boolean pressed;
  private static boolean released;

  public LogoScene()
  {
    Assets.loadLogoAssets();

    // Points scale with the screen: on a 240 by 320 screen the top point is (21, 169), since 21.6
    // and 169.6 are truncated by the int cast.
    topButtonPos = new Point();
    topButtonPos.x = ((int)(Screen.screenWidth * 0.09D));
    topButtonPos.y = ((int)(Screen.screenHeight * 0.53D));

    middleButtonPos = new Point();
    middleButtonPos.x = ((int)(Screen.screenWidth * 0.47D));
    middleButtonPos.y = ((int)(Screen.screenHeight * 0.55D));

    bottomButtonPos = new Point();
    bottomButtonPos.x = ((int)(Screen.screenWidth * 0.7D));
    bottomButtonPos.y = ((int)(Screen.screenHeight * 0.53D));

    pressed = false;
    released = false;
  }

  public final void update()
  {
  }

  public final void paint(Graphics g)
  {
    // The logo's bottom edge sits at 99.5% of the screen height, so its top is that value minus
    // the image height.
    Bitmap.drawImage(g, Assets.logoImage, Screen.screenWidth / 2 - Assets.logoImage.getWidth() / 2, (int)(Screen.screenHeight * 0.995D - Assets.logoImage.getHeight()));
  }

  public final void hide()
  {
  }

  public final void pointerPressed(int x, int y)
  {
  }

  public final void unload()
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
