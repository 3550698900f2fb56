package unnamed;

import com.renderedideas.platform.Bitmap;
import com.renderedideas.platform.Storage;

import javax.microedition.lcdui.Graphics;

/**
 * The in-game tutorial.
 */
public final class FoodTutorial extends GameObject {
    private Bitmap fingerImage; /**
     * The image of the finger to indicate where the user should touch the
     * screen.
     */
    private Bitmap pressedFingerImage; /**
     * The same image of the finger, but looks as if it is pressing. *
     */
    private Bitmap swipeFingerImage; /**
     * The same image of the finger, but in this case it is swiping. *
     */
    private Bitmap[] fingerImages;
    /*
     * The image of the finger in three different states, needed for the
     * Tutorial to show the correct image.
     */
    private Point startPoint;
    private Point targetPoint; /**
     * The point where the finger image will move in this tutorial. *
     */
    private int frameCounter;
    private boolean finished;
    private float distanceToTarget;
    private int phase;
    private float moveThreshold;

    public FoodTutorial(int currentX, int currentY, int targetX, int targetY, int inter) {
        type = 431;
        startPoint = new Point(currentX, currentY);
        targetPoint = new Point(targetX, targetY);
        position = new Point(startPoint.x, startPoint.y);

        fingerImage = new Bitmap("finger");
        swipeFingerImage = new Bitmap("swipeFinger");
        pressedFingerImage = new Bitmap("pressedFinger");

        fingerImages = new Bitmap[3];
        fingerImages[0] = fingerImage;
        fingerImages[1] = pressedFingerImage;
        fingerImages[2] = swipeFingerImage;

        animation = new Animation(this);
        // Three frames over 1000 ms. update picks the frame from frameCounter directly.
        animation.addFrames(fingerImages, 1000);
        phase = 1;
        Storage.load("ReadyFoodTuts");
    }

    public final void update() {
        // Timeline in updates: below 80 shows the plain finger, 81 to 149 the pressed finger, and
        // 151 to 199 the swipe finger moving to the target. At exactly 80 or 150 no branch runs,
        // and the frame is left unchanged.
        frameCounter++;

        if (frameCounter > 150 && frameCounter < 200) {
            distanceToTarget = MathUtil.distance(position.x, position.y, GameState.current.position.x, GameState.current.position.y);
            // Ten percent of the Manhattan distance from the finger to the target. For dx 100 and
            // dy 50, that gives 15.
            moveThreshold = (float) ((Math.abs(position.x - targetPoint.x) + Math.abs(position.y - targetPoint.y)) * 0.1);

            // Snaps once GameState.current is closer to the finger than the threshold.
            if (distanceToTarget < moveThreshold) {

                position.x = targetPoint.x;
                position.y = targetPoint.y;

            } else {
                // Each update covers 30% of the remaining gap.
                position.y = (int) MathUtil.lerp(position.y, targetPoint.y, 0.3f);
                position.x = (int) MathUtil.lerp(position.x, targetPoint.x, 0.3f);
            }

            animation.currentFrame = 2;
        }

        if (frameCounter < 150 && frameCounter > 80) {
            animation.currentFrame = 1;
        }

        if (frameCounter < 80) {
            animation.currentFrame = 0;
        }
        // The finished flag makes completion and the save happen once. The counter reset replays
        // the timeline afterwards.
        if (frameCounter > 200) {
            if (!finished) {
                finished = true;
                frameCounter = 0;
                GameEngine.tutorialComplete = true;
                Storage.save("ReadyFoodTuts", "true");
            }
        }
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
        // Draws the frame centred on position.
        Bitmap.drawFrame(g, animation.frames[animation.currentAction][animation.currentFrame], position.x - animation.getFrameWidth() / 2, position.y - animation.getFrameHeight() / 2, false);
    }
}
