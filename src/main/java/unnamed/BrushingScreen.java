/*
 * Drives the brushing scene: a brush sprite that the player presses, drags over the current
 * character and releases. onPress arms dragging only when the touch falls within the brush image
 * centred on the brush's position. Each onDrag then moves the brush and reports progress or
 * failure to GameState.current, depending on whether the point is over it. A release after at
 * least one successful stroke reports completion, advances GameScene.bathroomTool, and flags the
 * scene done on the next update.
 */
package unnamed;

import com.renderedideas.platform.Bitmap;

import javax.microedition.lcdui.Graphics;

public final class BrushingScreen extends GameObject
{
    private boolean touching;
    /**
     * Set by the first drag over the character and never cleared, so any later release completes
     * the scene.
     */
    private boolean brushed;
    private boolean finishRequested;
    private HitArea brushBox;

    public BrushingScreen()
    {
        type = 433;
        position = new Point((int)(Screen.width * 0.5F), (int)(Screen.height * 0.3F));
        animation = new Animation(this);
        animation.setFrames(Assets.brushFrames, 500);
        velocity = new Point((int)(0.0084F * Screen.width), (int)(0.01F * Screen.height));
        hitBox = new Rect(this, 0, 0);
        // GameState.current must be set before construction; the hit area is added to the engine's
        // object list alongside the brush.
        brushBox = new HitArea(position.x, position.y, (int)(GameState.current.position.x - animation.getFrameWidth() * 0.26F), GameState.current.position.y - animation.getFrameHeight());
        GameEngine.objects.addElement(brushBox);
    }

    public final void update()
    {
        if (finishRequested)
        {
            GameEngine.sceneDone = true;
        }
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
        if (x > position.x - Assets.brushImage.getWidth() / 2 && x < position.x + Assets.brushImage.getWidth() / 2 && y > position.y - Assets.brushImage.getHeight() / 2 && y < position.y + Assets.brushImage.getHeight() / 2)
        {
            touching = true;
        }
        else
        {
            touching = false;
        }
    }

    public final void onRelease()
    {
        if (brushed)
        {
            finishRequested = true;
            GameState.current.onBrushComplete();
            GameScene.bathroomTool++;
            GameScene.bathToolActive = false;
        }
    }

    public final void onDrag(int x, int y)
    {
        if (!touching)
        {
            return;
        }
        position.x = x;
        position.y = y;
        if (GameState.current.containsPoint(x, y))
        {
            GameState.current.onBrushProgress();
            brushed = true;
        }
        else
        {
            System.out.println("done with brushing");
            GameState.current.onBrushFailed();
        }
    }

    public final void paintBack(Graphics g)
    {
    }

    public final void paintFront(Graphics g)
    {
    }
}
