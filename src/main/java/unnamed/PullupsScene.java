/*
 * Runs the pull-ups mini-game marker. Each frame the marker bounces up and down between the top of
 * the pull-up bar GUI and that top plus the bar image's height. A tap checks whether the marker
 * overlaps the indicator band: a hit calls the pet's onHit and moves the indicator to a random
 * height, and a miss calls onMiss. update also speeds the marker up when the score object reports
 * a nudge, and calls the pet's tap timeout every 51 frames while the pet's current action is 2.
 * The first time, while a storage key is missing, a tap tutorial marker is added to the engine's
 * objects.
 */
package unnamed;

import com.renderedideas.platform.Bitmap;
import com.renderedideas.platform.Storage;
import com.renderedideas.platform.Utility;
import javax.microedition.lcdui.Graphics;

public final class PullupsScene extends GameObject
{
  private Bitmap[] markers;
  private Bitmap marker;
  private int minY;
  private int maxY;
  /**
   * Static, so the value is shared by every instance, and other code can read or change it.
   */
  public static int speed;
  private int startOffset;
  public static boolean inRange;
  private boolean speedBoosted;
  private int frameCounter;
  public static Marker tapTutorial;
  private final String tutorialKey;

  public PullupsScene()
  {
    type = 422;
    position = new Point();
    position.x = ((int)(Screen.screenWidth * 0.8D));
    position.y = ((int)(Screen.screenHeight * 0.9F));
    marker = new Bitmap("images/gym/pullups/Marker");
    markers = new Bitmap[] { marker };
    animation = new Animation(this);
    animation.setFrames(markers, 1000);
    // The movement range is as tall as the pull-up bar image, measured down from the GUI's y
    // position.
    startOffset = Assets.pullupsBar.getHeight();
    minY = GameScene.pullupsGuiPos.y;
    maxY = (GameScene.pullupsGuiPos.y + startOffset);
    speed = 2;
    // The flag is set to true just before it is tested, so whether the tutorial shows depends only
    // on the stored key.
    Marker.tutorialEnabled = true;
    tutorialKey = Storage.load("TAPTUTSPULLUPS");
    if ((Marker.tutorialEnabled) && (tutorialKey == null)) {
      Marker.playerOnBar = true;
      tapTutorial = new Marker(GameEngine.indicator.position.x, position.y);
      GameEngine.objects.add(tapTutorial);
    }
  }

  public final void update()
  {
    // Clamps the marker to the range and reverses it at each end. With minY 100, maxY 160, y 159
    // and speed 2, y becomes 161, is clamped to 160, and speed becomes -2.
    position.y += speed;
    if (position.y < minY) {
      position.y = minY;
      speed = -speed;
    } else if (position.y > maxY) {
      position.y = maxY;
      speed = -speed;
    }
    if (GameState.pet.animation.currentAction == 2) {
      frameCounter++;
      // The counter must pass 50, so onTapTimeout is called once every 51 frames while the action
      // stays 2.
      if (frameCounter > 50) {
        frameCounter = 0;
        GameState.pet.onTapTimeout();
      }
    }
    speedBoosted = GameScene.pullupsScore.checkNudge();
    if (speedBoosted) {
      // Adds 1 to the speed's magnitude and keeps its direction: -2 becomes -3 and 2 becomes 3.
      speed = speed < 0 ? speed - 1 : speed + 1;
    }
    animation.advance();
  }

  public final void paint(Graphics g)
  {
  }

  public final void hide()
  {
  }

  public final void pointerPressed(int x, int y)
  {
    // Every tap first sets the speed negative, so the marker heads toward minY. This happens even
    // when the tap lands on the pull-up button and the method returns without scoring.
    speed = -Math.abs(speed);
    if (GameScene.pullupButton.contains(x, y))
    {
      return;
    }

    // This is a hit when the marker's vertical extent, from y - h/2 to y + h/2, overlaps the
    // indicator band, using strict comparisons.
    if ((position.y + marker.getHeight() / 2 > GameEngine.indicator.indicatorY) && (position.y - marker.getHeight() / 2 < GameEngine.indicator.indicatorBottom))
    {
      inRange = true;
      // The new indicator height keeps one arrow-image height of space from each end of the range.
      GameEngine.indicator.position.y = Utility.randomBetween(minY + Assets.tutorialArrow.getHeight(), maxY - Assets.tutorialArrow.getHeight());
      GameState.pet.onHit();
      return;
    }
    inRange = false;
    GameState.pet.onMiss();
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
    // Draws the current animation frame centred on position.
    Bitmap.drawImage(g, animation.frames[animation.currentAction][animation.currentFrame], position.x - animation.getFrameWidth() / 2, position.y - animation.getFrameHeight() / 2);
  }
}
