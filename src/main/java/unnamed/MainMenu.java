/*
 * Options menu screen that turns presses on its buttons into screen changes, a feedback form,
 * external links, or deferred dialogs. The constructor loads every button image and builds a
 * hitbox for each at a position derived from the screen size. The listen-time and tutorial buttons
 * only raise flags, and update then runs the matching dialog. That dialog stores the listen time
 * in GameScene.listenTime and Storage, or sets the static tutorialEnabled. paint draws the
 * background, all buttons and whichever tutorial image matches that flag. Key events go to Input,
 * and the select keys are replayed as pointer presses and releases at the cursor.
 */
package unnamed;

import com.renderedideas.platform.GameImage;
import com.renderedideas.platform.GameMIDlet;
import com.renderedideas.platform.Storage;
import com.renderedideas.platform.Utils;

import javax.microedition.lcdui.Graphics;

public final class MainMenu extends Screen2 
{

	// these buttons hold their respective images
	private GameImage background;
	private GameImage backButton;
	private GameImage creditsButton;
	private GameImage moreGamesButton;
	private GameImage feedbackButton;
	private GameImage helpButton;
	private GameImage facebookButton;
	private GameImage twitterButton;
	private GameImage googleButton;
	private GameImage timerButton;
	private GameImage tutsOnButton;
	private GameImage tutsOffButton;

	private HitSprite backHitbox;
	private HitSprite creditsHitbox;
	private HitSprite helpHitbox;
	private HitSprite feedbackHitbox;
	private HitSprite moreGamesHitbox;
	private HitSprite facebookHitbox;
	private HitSprite twitterHitbox;
	private HitSprite googleHitbox;
	private HitSprite timerHitbox;
	private HitSprite tutsOnHitbox;
	private HitSprite tutsOffHitbox;

	private Point backPos;
	private Point creditsPos;
	private Point helpPos;
	private Point feedbackPos;
	private Point moreGamesPos;
	private Point facebookPos;
	private Point twitterPos;
	private Point googlePos;
	private Point timerPos;
	private Point tutsPos;

	/**
	 * Read by TouchTrail when it is built, to decide whether the tutorial effect is spawned. It is
	 * static, so it outlives this screen; only the confirm dialog in update sets it.
	 */
	static boolean tutorialEnabled;
	/**
	 * Presses only raise these flags; the matching dialog runs on the next update call, which then
	 * clears the flag.
	 */
	private boolean awaitingListenTime; 
	private boolean awaitingTutorialChoice;

	public MainMenu() 
	{
		background = new GameImage("images/play/bg.png");
		backButton = new GameImage("images/menuButtons/back.png");
		creditsButton = new GameImage("images/menuButtons/credits.png");
		moreGamesButton = new GameImage("images/menuButtons/moreGames.png");
		feedbackButton = new GameImage("images/menuButtons/feedback.png");
		helpButton = new GameImage("images/menuButtons/help.png");
		facebookButton = new GameImage("images/menuButtons/facebook.png");
		twitterButton = new GameImage("images/menuButtons/twitter.png");
		googleButton = new GameImage("images/menuButtons/google.png");
		timerButton = new GameImage("images/menuButtons/timer.png");
		tutsOffButton = new GameImage("images/menuButtons/tutsOff.png");
		tutsOnButton = new GameImage("images/menuButtons/tutsOn.png");

		// The five text buttons share one x, which is 0.855 of the back button's width. They stack
		// at fractions of the screen height, with back lowest at 68%.
		backPos = new Point((int) (backButton.getWidth()*0.855f), (int) (0.68f* Screen.height));
		creditsPos = new Point((int) (backButton.getWidth()*0.855f), (int) (0.12f* Screen.height));
		helpPos=new Point((int) (backButton.getWidth()*0.855f), (int) (0.26f* Screen.height));
		feedbackPos=new Point((int) (backButton.getWidth()*0.855f), (int) (0.4f* Screen.height));
		moreGamesPos = new Point((int) (backButton.getWidth()*0.855f), (int) (0.55f* Screen.height));
		// Each social button's x is a screen fraction minus half its width, which centres it
		// there. On a 480-wide screen, a 60-wide button at 0.24 gets 115.2 - 30 = 85.
		facebookPos = new Point((int) (Screen.width * 0.24 - facebookButton.getWidth() / 2), (int) (0.84f* Screen.height));
		twitterPos = new Point((int) (Screen.width * 0.41 - twitterButton.getWidth() / 2), (int) (0.91f* Screen.height));
		googlePos = new Point((int) (Screen.width * 0.59 - googleButton.getWidth() / 2), (int) (0.84f* Screen.height));
		timerPos = new Point((int) (Screen.width * 0.775 - timerButton.getWidth() / 2), (int) (0.9* Screen.height));
		tutsPos = new Point((int) (Screen.width * 0.95 - facebookButton.getWidth() / 2), (int) (0.84f* Screen.height));

		backHitbox = new HitSprite(backPos.x, backPos.y, backButton);
		creditsHitbox = new HitSprite(creditsPos.x, creditsPos.y, creditsButton);
		moreGamesHitbox = new HitSprite(moreGamesPos.x, moreGamesPos.y, moreGamesButton);
		feedbackHitbox = new HitSprite(feedbackPos.x, feedbackPos.y, feedbackButton);
		helpHitbox = new HitSprite(helpPos.x, helpPos.y, helpButton);
		facebookHitbox = new HitSprite(facebookPos.x, facebookPos.y, facebookButton);
		twitterHitbox = new HitSprite(twitterPos.x, twitterPos.y, twitterButton);
		googleHitbox = new HitSprite(googlePos.x, googlePos.y, googleButton);
		timerHitbox  = new HitSprite(timerPos.x, timerPos.y, timerButton);
		// Both tutorial hitboxes sit at the same position; paint shows only the one that matches
		// tutorialEnabled.
		tutsOnHitbox  = new HitSprite(tutsPos.x, tutsPos.y, tutsOnButton);
		tutsOffHitbox  = new HitSprite(tutsPos.x, tutsPos.y, tutsOffButton);
	}

	public void pointerDragged(int pointer, int x, int y) {}

	public void pointerPressed(int x, int y) {

		// The first hitbox that contains the point wins, so where boxes overlap, this order
		// decides the action.
		if (creditsHitbox.contains(x, y)) {
			ScreenManager.changeView(203);
		} else if (feedbackHitbox.contains(x, y)) {
			GameMIDlet.instance.showFeedbackForm();
		} else if (moreGamesHitbox.contains(x, y)) {			
			
			Utils.openUrl("http://www.examplestudio.example/moreapps.php");

		} else if (backHitbox.contains(x, y)) {
			ScreenManager.changeView(201);
		} else if (facebookHitbox.contains(x, y)) {
			Utils.openUrl("http://www.facebook.com/ExampleStudio");
		} else if (twitterHitbox.contains(x, y)) {
			Utils.openUrl("https://twitter.com/ExampleStudio");
		} else if (googleHitbox.contains(x, y)) {
			Utils.openUrl("https://plus.google.com/+ExampleStudio");
		} else if (helpHitbox.contains(x, y)) {
			ScreenManager.changeView(204);
		}
		else if(timerHitbox.contains(x, y))
		{
			awaitingListenTime = true;
		}
		else if(tutsOnHitbox.contains(x, y)){
			awaitingTutorialChoice = true;
		}
	}

	public void pointerReleased(int x, int y) {
	}

	public void update() 
	{
		// Input is updated on every frame, before any pending dialog runs.
		Input.update();
		if(awaitingListenTime)
		{
			try
			{
				// Input that is non-numeric or missing makes parseInt throw NumberFormatException,
				// which is caught below with the same error message.
				String temp= GameMIDlet.instance.getUserInput("Listen Time (5-10 sec):");
				int value=Integer.parseInt(temp);
				// The accepted range is 5 to 10 inclusive, stored as milliseconds, so 7 becomes
				// 7000. Out-of-range input keeps the previous value.
				if(value>=5 && value<=10)
					GameScene.listenTime=value*1000;
				else
					Utils.showMessage("Error", "Please enter Valid Value between 5 to 10 seconds");
				// Whole seconds are persisted, so 7000 is written as 7. This runs for out-of-range
				// input too and rewrites the kept value.
				Storage.write("catListemTime", GameScene.listenTime/1000+"");
			}
			catch (NumberFormatException e)
			{
				Utils.showMessage("Error", "Please enter Valid Value between 5 to 10 seconds");
				e.printStackTrace();
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
			// The flag is cleared whatever happened, so each press gives exactly one prompt.
			awaitingListenTime=false;
		}
		else if(awaitingTutorialChoice)
		{
			// Either answer sets tutorialEnabled and clears the wait flag, so the question is
			// asked once per press.
			if(Utils.confirm("Tutorial?", "Want To Start Tutorial?"))
			{
				tutorialEnabled=true;
				awaitingTutorialChoice=false;
			}
			else
			{
				tutorialEnabled=false;
				awaitingTutorialChoice=false;
			}
		}
	}

	public void paint(Graphics g, float alpha)
	{
		GameImage.draw(g, background, 0, 0);
		backHitbox.paint(g);
		creditsHitbox.paint(g);
		helpHitbox.paint(g);
		feedbackHitbox.paint(g);
		moreGamesHitbox.paint(g);

		facebookHitbox.paint(g);
		twitterHitbox.paint(g);
		googleHitbox.paint(g);
		timerHitbox.paint(g);
		if(tutorialEnabled)
		{
			tutsOnHitbox.paint(g);
		}
		else
		{
			tutsOffHitbox.paint(g);
		}

		Input.paint(g);
	}

	public void keyPressed(int KeyCode)
	{
		// Input sees every key first; the select keys below then reuse Input.position as the press
		// point.
		Input.keyPressed(KeyCode);

		// select keys act as a press at the cursor position
		if(KeyCode == 108 || KeyCode == 103)
		{
			pointerPressed(Input.position.x ,  Input.position.y);
		}

	}

	public void keyReleased(int KeyCode)
	{
		Input.keyReleased(KeyCode);
		// Release mirrors keyPressed, so the select keys produce a press and release pair at the
		// cursor.
		if(KeyCode == 108 || KeyCode == 103)
		{
			pointerReleased(Input.position.x ,  Input.position.y);
		}
	}

	public void keyRepeated(int KeyCode) {}

	public void hide() {}

	public void unload() {}

}
