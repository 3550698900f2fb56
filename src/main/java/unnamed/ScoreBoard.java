/*
 * Keeps one activity's score, miss count and stored best, and decides when play speeds up or ends.
 * The constructor loads the best from Storage under the given key, or uses 0 when none is stored.
 * On the fourth miss, all four activity boards save their bests under their own keys and
 * GameScene.sceneId becomes 4. Both nudge checks share one baseline, lastPrompt, so when either
 * one fires it restarts the count for the other.
 */
package unnamed;

import com.renderedideas.platform.GameImage;
import com.renderedideas.platform.Storage;

import javax.microedition.lcdui.Graphics;

public final class ScoreBoard 
{
	/**
	 * Shared by every board; the static block creates the fonts once, when the class loads.
	 */
	static BitmapFont fonts;

	static
	{
		new BitmapFont("fonts/orangeFont");
		fonts = new BitmapFont("fonts/scoreFont");
	}


	private int misses = 0;
	int best;
	int score = 0;
	private Point bestPos;
	private int lastPrompt;
	public static boolean gameComplete;





	public ScoreBoard(String record) {

		int value = 0;
		if (Storage.read(record) != null)
		{
			value = Integer.parseInt(Storage.read(record));
		}
		best = value;

		bestPos = new Point();
		bestPos.x = GameScene.scorePosTop.x;
		bestPos.y = GameScene.scorePosTop.y;


	}

	public void recordMiss() {
		misses++;
		if(misses>3)
		{
			System.out.println("missedscores&&&&&***((&%^%$#"+misses);
			gameComplete=true;
			if(gameComplete)
			{
				GameScene.skippingScore.saveBest("skippingHighScore");
				GameScene.pullupsScore.saveBest("pullupsHighScore");
				GameScene.cyclingScore.saveBest("cyclingHighScore");
				GameScene.treadmillScore.saveBest("treadmillHighScore");
				GameScene.sceneId=4;
			}
		}
	}

	public void recordScore() {
		score++;
	}

	public boolean checkNudge() {
		// With lastPrompt at 0, this returns true when score reaches 11 and moves the baseline to
		// 11, so the next true comes at 22.
		if (score - lastPrompt > 10) {
			lastPrompt = score;
			return true;
		} else {
			return false;
		}
	}

	public boolean checkBigNudge() {
		if (score - lastPrompt > 25) {
			lastPrompt = score;
			return true;
		} else {
			return false;
		}
	}

	public void saveBest(String record) {
		// The best is written only on a strict improvement, so ties and lower scores leave storage
		// unchanged.
		if (score > best) {
			best = score;
			Storage.write(record, Integer.toString(best));
		}
	}

	public void reset() {
		misses = 0;
		score = 0;
		lastPrompt = 0;
	}

	public void drawScores(Graphics g)
	{
		GameImage.draw(g, Assets.scoreIcon, bestPos.x - Assets.scoreIcon.getWidth() / 2, bestPos.y - Assets.scoreIcon.getHeight() / 2);
		GameImage.draw(g, Assets.scoreIcon, GameScene.scorePosMiddle.x - Assets.scoreIcon.getWidth() / 2, GameScene.scorePosMiddle.y - Assets.scoreIcon.getHeight()/ 2);
		GameImage.draw(g, Assets.scoreIcon, GameScene.scorePosBottom.x - Assets.scoreIcon.getWidth() / 2, GameScene.scorePosBottom.y - Assets.scoreIcon.getHeight()/ 2);

		fonts.drawText("BEST:" + best, g, bestPos.x-45, bestPos.y-7);
		fonts.drawText("SCORE:" + score, g, GameScene.scorePosMiddle.x-45, GameScene.scorePosMiddle.y-7);
		fonts.drawText("MISS:" + misses, g, GameScene.scorePosBottom.x-45, GameScene.scorePosBottom.y-7);



	}
}
