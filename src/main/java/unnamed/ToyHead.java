/*
 * Shows a toy head at a given point and counts update calls: after more than 5000 idle ticks it
 * shows frame 1, and once that has lasted over 20 more ticks it resets the counter and, unless
 * GameScene.scribbleFlag is set, moves the game to its next scene. Drawing happens only in paint,
 * centred on the position.
 */
package unnamed;

import com.renderedideas.platform.Bitmap;
import com.renderedideas.platform.ImageRegion;

import javax.microedition.lcdui.Graphics;

public final class ToyHead extends GameObject {
    private ImageRegion[] frames;
    private int idleTime;
    private int blinkCount;

    public ToyHead(int x, int y) {
        type = 416;
        position = new Point();
        frames = ImageRegion.loadFrames("images/toyHead/toyHead");
        position.x = x;
        position.y = y;
        animation = new Animation(this);
        animation.addFrames(frames, 5000);
        animation.setAction(0, false, 2);
    }

    public final void update() {
        idleTime++;
        if (idleTime > 5000) {
            animation.currentFrame = 1;
            blinkCount++;
            // Example: blinkCount first rises on tick 5001 and passes 20 on tick 5021.
            if (blinkCount > 20) {
                // blinkCount is not cleared here; the next tick sees idleTime 1 and the else
                // branch clears it.
                idleTime = 0;
                if (!GameScene.scribbleFlag) {
                    GameState.current.goToNextScene();
                }
            }
        } else {
            blinkCount = 0;
            animation.currentFrame = 0;
        }
    }

    public final void paintBack(Graphics g) {
    }

    public final void paintFront(Graphics g) {
    }

    public final void reset() {
    }

    public final void onPress(int x, int y) {
    }

    public final void onDrag(int x, int y) {
    }

    public final void onRelease() {
    }

    public final void paint(Graphics g) {
        Bitmap.drawFrame(g, animation.frames[animation.currentAction][animation.currentFrame], position.x - animation.getFrameWidth() / 2, position.y - animation.getFrameHeight() / 2);
    }
}
