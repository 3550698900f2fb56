/*
 * Draws a one-frame loading sprite centred on a point 80% across and 90% down the screen, in the
 * front paint pass only; update keeps indicatorY and indicatorBottom in step with the position and
 * loading bar height before advancing the animation.
 */
package unnamed;

import com.renderedideas.platform.Bitmap;

import javax.microedition.lcdui.Graphics;

public final class LoadingIndicator extends GameObject {
    private Bitmap[] frames;
    public int indicatorY;
    public int indicatorBottom;
    private int lineHeight;

    public LoadingIndicator() {
        type = 430;
        position = new Point();
        position.x = (int) (Screen.screenWidth * 0.8);
        position.y = (int) (Screen.screenHeight * 0.90f);
        frames = new Bitmap[1];
        frames[0] = Assets.loadingSprite;
        offset = new Point();
        animation = new Animation(this);
        animation.addFrames(frames, 1000);
        lineHeight = Assets.loadingIndicatorImage.getHeight();
        indicatorY = position.y;
        // Example: on a 240x320 screen the position is (192, 288), so a 20-high bar gives
        // indicatorBottom 308.
        indicatorBottom = (position.y + Assets.loadingBarImage.getHeight());
    }

    public final void update() {
        indicatorY = position.y;
        // Unlike the constructor, update tolerates a missing bar image and then keeps the previous
        // bottom.
        if (Assets.loadingBarImage != null) {
            indicatorBottom = position.y + Assets.loadingBarImage.getHeight();
        }
        animation.advance();
    }

    public final void paint(Graphics g) {
    }

    public final void reset() {

    }

    public final void onPress(int x, int y) {
    }

    public final void onRelease() {
    }

    public final void onDrag(int x, int y) {
    }

    public final void paintBack(Graphics g) {
    }

    public final void paintFront(Graphics g) {
        // Subtracting half the frame size centres the sprite on the position.
        Bitmap.drawFrame(g, animation.frames[animation.currentAction][animation.currentFrame], position.x - animation.getFrameWidth() / 2, position.y - animation.getFrameHeight() / 2);
    }
}
