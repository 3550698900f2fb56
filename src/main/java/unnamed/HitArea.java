/*
 * Moves a point in a straight line from a start toward an end position and records up to 20
 * positions along its path. paintOverlay draws these positions as dots. After 99 overlay paints it
 * stops drawing and sets GameEngine.tutorialDone instead. The other paint and input callbacks do
 * nothing.
 */
package unnamed;

import com.renderedideas.platform.Bitmap;
import javax.microedition.lcdui.Graphics;

public final class HitArea extends GameObject {
	private Bitmap swipeFingerImage;
	private Bitmap[] swipeFrames;
	private Bitmap pathDotImage;
	private Point targetPoint;
	private int frameCounter;
	private Point[] trailPoints;
	private int trailCount;
	private long lastTrailTime;
	private float speedScale;
	public HitArea(int startX,int startY,int endX,int endY) {
		pathDotImage = new Bitmap("images/pathDot");
		swipeFingerImage = new Bitmap("swipeFinger");
		swipeFrames = new Bitmap[]{ swipeFingerImage };
		trailPoints = new Point[20];
		// Pixels moved per update along the unit direction. Example: timeStep 100 gives 3.0, so a
		// direction of (0.6, 0.8) moves by (1, 2) after the int casts truncate.
		speedScale = (float)(Screen.timeStep * 0.03);
		targetPoint = new Point(endX, endY);
		position = new Point(startX, startY);
		animation = new Animation(this);
		animation.setFrames(swipeFrames, 1000);
	}
	@Override
	public final void update() {
		Vector2D diff = Vector2D.fromPoints(position, targetPoint);
		Vector2D dir = Vector2D.normalized(diff);
		velocity = new Point(
			(int)(dir.x * speedScale),
			(int)(dir.y * speedScale)
		);
		position.x += velocity.x;
		position.y += velocity.y;
		long now = System.currentTimeMillis();
		// lastTrailTime starts at 0, so the first update only stamps the time. Any gap longer than
		// 1500 ms also restarts the timer without recording a point.
		if (now - lastTrailTime > 1500L) {
			lastTrailTime = now;
			return;
		}
		// Stops recording once all 20 slots are filled, keeping trailCount within the array.
		if (trailCount > trailPoints.length - 1) {
			return;
		}
		trailPoints[trailCount] = new Point();
		trailPoints[trailCount].x = position.x;
		trailPoints[trailCount].y = position.y;
		lastTrailTime = now;
		trailCount++;
	}
	@Override
	public final void paint(Graphics graphics) {
	}
	@Override
	public final void reset() {
	}
	@Override
	public final void onPress(int x, int y) {
	}
	@Override
	public final void onRelease() {
	}
	@Override
	public final void onDrag(int x, int y) {
	}
	@Override
	public final void paintBack(Graphics graphics) {
	}
	@Override
	public final void paintOverlay(Graphics graphics) {
		// Counts paints rather than updates, so how long the trail stays visible depends on the
		// paint rate.
		frameCounter++;
		if (frameCounter < 100) {
			for (int i = 0; i < trailCount; i++) {
				Bitmap.drawBitmap(
					graphics,
					pathDotImage,
					trailPoints[i].x,
					trailPoints[i].y
				);
			}
		} else {
			GameEngine.tutorialDone = true;
		}
	}
}
