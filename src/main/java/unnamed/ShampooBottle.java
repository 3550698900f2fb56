/*
 * Drag-to-pour tool, used in three steps. onPress grabs the bottle only inside its frame. onDrag
 * moves it to the pointer and reports progress or failure to GameState.current, depending on
 * whether the pointer is over its target. onRelease, after any pour, completes the step and
 * removes the bottle from the engine.
 */
package unnamed;

import com.renderedideas.platform.Bitmap;

import javax.microedition.lcdui.Graphics;

/** The shampoo bottle: dragged over the pet it tilts and pours, released after pouring it gives way to the soap. */
public final class ShampooBottle extends GameObject {
	private boolean touching;
	private boolean poured;

	public ShampooBottle() {
		type = 432;
		position = new Point(Screen.width / 2, (int) (Screen.height * 0.3F));
		animation = new Animation(this);
		animation.setFrames(Assets.shampooFrames, 500);
	}

	public void update() {
	}

	public void paint(Graphics g) {
		Bitmap.drawImage(g, animation.frames[0][animation.currentFrame], position.x - animation.getFrameWidth() / 2, position.y - animation.getFrameHeight() / 2);
		if (animation.currentFrame == 1) {
			// The drop is drawn just below the bottle's bottom edge while frame 1 shows.
			Bitmap.drawImage(g, Assets.shampooDrop, position.x - animation.getFrameWidth() / 2, position.y + animation.getFrameHeight() / 2);
		}
	}

	public void onPress(int x, int y) {
		// The bounds are strict, so a press exactly on the frame edge does not grab.
		touching = x > position.x - animation.getFrameWidth() / 2 && x < position.x + animation.getFrameWidth() / 2
				&& y > position.y - animation.getFrameHeight() / 2 && y < position.y + animation.getFrameHeight() / 2;
	}

	public void onDrag(int x, int y) {
		if (!touching) {
			return;
		}
		position.x = x;
		position.y = y;
		boolean over = GameState.current.containsPoint(x, y);
		animation.currentFrame = over ? 1 : 0;
		if (over) {
			GameState.current.onBrushProgress();
			// This is latched: once poured, later drags off the target still let release complete.
			poured = true;
		} else {
			GameState.current.onBrushFailed();
		}
	}

	public void onRelease() {
		touching = false;
		animation.currentFrame = 0;
		if (poured) {
			GameState.current.onBrushComplete();
			GameScene.bathroomTool = 1003;
			GameScene.bathToolActive = false;
			GameEngine.objects.remove(this);
		}
	}
}
