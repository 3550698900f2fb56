/*
 * A draggable bubble that lays down a dotted trail while it is dragged over the current game
 * state. A press inside its hitbox arms dragging; each drag then moves the bubble and, while over
 * GameState.current, stores every fourth event as a point, up to 50. The first release with enough
 * points sets GameScene.bathroomTool to 1004 and clears bathToolActive. While StreakEffect.active
 * is set, the bubble is hidden, no points are added, and the trail shrinks until Ending.ended is
 * set.
 */
package unnamed;

import com.renderedideas.platform.GameImage;
import com.renderedideas.platform.GameMIDlet;

import javax.microedition.lcdui.Graphics;

public final class TouchTrail extends GameObject
{
	private int skipCounter;
	private boolean inside;
	private int[] trailX;
	private int[] trailY;
	private int maxPoints = 50;
	private int pointCount;
	private int frameCounter;
	private boolean reachedMin;

	public TouchTrail()
	{
		type = 431;
		this.position = new Point((int) (Screen.width * 0.5f),(int) (Screen.height*0.2f));
		animation = new Animation(this);
		animation.setFrames(Assets.bubbleFrames, 500);
		hitBox = new Rect(this, 0, 0);
		trailX = new int[maxPoints];
		trailY = new int[maxPoints];
		reachedMin=false;
		pointCount=0;
		GameEngine.effects.enabled = false;
		// The effect is spawned only when the tutorial is pending or enabled from the menu.
		// Clearing tutorialPending afterwards limits the pending case to one bubble.
		if( Progress.tutorialPending || MainMenu.tutorialEnabled)
			GameEngine.effects.spawn(position, new Point(GameState.current.position.x + GameState.current.animation.getFrameWidth()/4, GameState.current.position.y), 2, true);
		Progress.tutorialPending = false;
	}

	public void update()
	{
		// while the streak runs, the trail shrinks until the round ends
		if(StreakEffect.active)
		{
			frameCounter++;
			if (frameCounter == 15)
			{
				// Four points are removed every 15 updates: 10 points fall to 6, then to 2, which
				// is under 3 and ends the round.
				pointCount -= 4;
				frameCounter = 0;

				if (pointCount < 3)
				{
					Ending.ended = true;
				}
			}
		}

		hitBox.update(this, 0, 0);
	}

	public void paint(Graphics g)
	{
		if(!StreakEffect.active)
			GameImage.draw(g, animation.frames[animation.currentAction][animation.currentFrame], position.x - animation.getFrameWidth() / 2, position.y - animation.getFrameHeight() / 2);
		
		for (int i = 0; i < pointCount; i++)
		{
			GameImage.draw(g, Assets.trailDot, trailX[i], trailY[i]);
		}
	}

	public void reset() {}


	public void onPress(int x, int y) {
		if (x > hitBox.left && x < hitBox.right && y > hitBox.top && y < hitBox.bottom)
		{
			inside = true;

		} else
		{
			inside = false;
		}
	}

	public void onRelease()
	{
		int minPoints = 0;
		// Touch devices need more than two points, while devices without touch need just one.
		if (GameMIDlet.instance.isTouchSupported())
			minPoints = 2;

		if (pointCount > minPoints && !reachedMin)
		{
			reachedMin = true;
			GameScene.bathroomTool = 1004;
			GameScene.bathToolActive = false;
		}

	}
	public void onDrag( int x, int y )
	{

		if (inside)
		{
			position.x = x;
			position.y = y;

			if (GameState.current.containsTouch(x, y) && pointCount < maxPoints)
			{

				if(StreakEffect.active)
					return;
				// only every fourth drag event adds a trail point
				if (skipCounter > 2)
				{
					trailX[pointCount] = x;
					trailY[pointCount] = y;
					pointCount++;
					skipCounter =0;
				}
				else
					skipCounter++;
			}
		}
	}


	public void paintBack(Graphics g) {}

	public void paintFront(Graphics g) {}

}
