/*
 * Shows a credits screen as a tree of TextMenu headings and TextLabel lines. The tree scrolls up
 * on its own and starts over from below the screen once it has left the top. The constructor
 * builds the tree, switches the shared TextMenu and TextLabel fonts, and lays the tree out once;
 * unload puts the fonts back. Each frame, update shifts the scroll position by the key-controlled
 * speed plus any pointer drag and re-lays the tree, and paint draws the background, the tree and a
 * back button. The back button, one key code and hide all switch to view 202.
 */
package unnamed;

import com.renderedideas.platform.Bitmap;
import javax.microedition.lcdui.Graphics;

public final class CreditsScene extends Screen2
{
  /**
   * Vertical offset handed to creditsList.layout each frame. It falls as the list moves up the
   * screen.
   */
  private float scrollY;
  private float scrollSpeed = 1.0F;
  /**
   * Pixels added to scrollY on every frame. pointerDragged sets it, and it stays in force until
   * the next drag event, a release or a new press.
   */
  private float dragDelta;
  private float lastDragY;
  private Entity creditsList;
  private Bitmap backButtonImage;
  private Bitmap backgroundImage;
  private Point backButtonPos;
  /**
   * Static, so it is computed once from Screen.screenHeight when the class is initialized. The
   * first scroll then starts 70% of the way down the screen.
   */
  private static float startOffset = Screen.screenHeight * 0.7F;

  public CreditsScene()
  {
    scrollY = startOffset;

    // The fonts are static on TextMenu and TextLabel and are set before any entry is created.
    // unload resets them, so the other screens get their own fonts back.
    TextMenu.setFont(new BitmapFont("fonts/scoreFont"), 10);
    TextLabel.setFont(new BitmapFont("fonts/orangeFont"), 5);

    TextMenu talkingMaxMenu = new TextMenu("Talking Max");

    TextLabel version = new TextLabel("Version 1");
    talkingMaxMenu.attach(version);

    TextMenu copyrightMenu = new TextMenu("Copyright 2017");

    TextMenu renderedIdeasMenu = new TextMenu("Sample Games");

    TextMenu infoSupportMenu = new TextMenu("Info and Support");

    TextLabel www = new TextLabel("www.samplegames.example");
    infoSupportMenu.attach(www);

    TextLabel email = new TextLabel("support@samplegames.example");
    infoSupportMenu.attach(email);

    TextMenu privacyInfoMenu = new TextMenu("Privacy Policy");

    TextLabel privacyInfo = new TextLabel("This software is provided");
    privacyInfoMenu.attach(privacyInfo);

    privacyInfo = new TextLabel("without warranty of any");
    privacyInfoMenu.attach(privacyInfo);

    privacyInfo = new TextLabel("kind. Developer will not ");
    privacyInfoMenu.attach(privacyInfo);

    privacyInfo = new TextLabel("be liable to any damages ");
    privacyInfoMenu.attach(privacyInfo);

    privacyInfo = new TextLabel("or loss relating to your ");
    privacyInfoMenu.attach(privacyInfo);

    privacyInfo = new TextLabel("use of this software");
    privacyInfoMenu.attach(privacyInfo);

    privacyInfo = new TextLabel("Visit www.samplegames.example");
    privacyInfoMenu.attach(privacyInfo);

    privacyInfo = new TextLabel("for more details");
    privacyInfoMenu.attach(privacyInfo);

    // Empty-titled TextMenu entries are attached between sections to separate them.
    TextMenu firstMenu = new TextMenu("");

    firstMenu.attach(copyrightMenu);
    firstMenu.attach(new TextMenu(""));
    firstMenu.attach(renderedIdeasMenu);
    TextMenu spaceAboveSupport = new TextMenu("");
    firstMenu.attach(spaceAboveSupport);
    firstMenu.attach(infoSupportMenu);
    TextMenu spaceMenu = new TextMenu("");
    firstMenu.attach(spaceMenu);
    firstMenu.attach(privacyInfoMenu);

    TextMenu projectLeadMenu = new TextMenu("Project Lead");

    TextLabel projectLeadName = new TextLabel("Alex Morgan");
    projectLeadMenu.attach(projectLeadName);

    TextMenu gameDesignerMenu = new TextMenu("Game Designer");

    TextLabel gameDesignerName = new TextLabel("Jordan Lee");
    gameDesignerMenu.attach(gameDesignerName);

    TextMenu programmersMenu = new TextMenu("Programmers");

    TextLabel programmersName = new TextLabel("Sam Taylor");
    programmersMenu.attach(programmersName);

    TextMenu artistsMenu = new TextMenu("Artists");

    TextLabel artistsName = new TextLabel("Chris Parker");
    artistsMenu.attach(artistsName);

    artistsName = new TextLabel("Pat Rivera");
    artistsMenu.attach(artistsName);

    artistsName = new TextLabel("Robin Hayes");
    artistsMenu.attach(artistsName);

    TextMenu qualityAssuranceMenu = new TextMenu("Quality Assurance");

    TextLabel contributorName = new TextLabel("Jordan Lee");
    qualityAssuranceMenu.attach(contributorName);

    TextMenu creditsMenuView = new TextMenu("CREDITS");

    spaceMenu = new TextMenu("");
    creditsMenuView.attach(spaceMenu);

    creditsMenuView.attach(projectLeadMenu);

    creditsMenuView.attach(gameDesignerMenu);

    creditsMenuView.attach(programmersMenu);

    creditsMenuView.attach(artistsMenu);

    creditsMenuView.attach(qualityAssuranceMenu);

    TextMenu facebookMenu = new TextMenu("LIKE US ON FACEBOOK");

    TextLabel facebookLabel = new TextLabel("facebook.com/SampleGames");
    facebookMenu.attach(facebookLabel);

    // Root of the tree. update lays out this entry and paint draws it; every other entry reaches
    // the screen only through it.
    creditsList = new TextMenu("");
    creditsList.attach(talkingMaxMenu);
    creditsList.attach(firstMenu);
    spaceMenu = new TextMenu("");
    creditsList.attach(spaceMenu);
    creditsList.attach(creditsMenuView);
    spaceMenu = new TextMenu("");
    creditsList.attach(spaceMenu);
    creditsList.attach(facebookMenu);
    spaceMenu = new TextMenu("");
    creditsList.attach(spaceMenu);

    TextMenu closingMenu = new TextMenu("THANKS FOR PLAYING!!");
    creditsList.attach(closingMenu);

    // The first layout runs here so the entries have positions even if paint comes before the
    // first update.
    creditsList.layout((int)scrollY);

    backButtonImage = new Bitmap("images/menuButtons/back.png");
    backgroundImage = new Bitmap("images/Living_Room.png");
    backButtonPos = new Point();
    backButtonPos.x = 0;
    // Places the back button in the bottom-left corner, with its top edge at screenHeight minus
    // the image height.
    backButtonPos.y = (Screen.screenHeight - backButtonImage.getHeight());
  }

  public final void update()
  {
    // With speed 1 and no drag, scrollY drops by 1 each frame and the list moves up. A drag of +5
    // that frame makes the net change +4.
    scrollY -= scrollSpeed;
    scrollY += dragDelta;
    creditsList.layout(scrollY);
    // bottom is read after the layout made this frame. Once the whole list is above the top edge,
    // scrollY jumps to the screen height so the list comes back in from below.
    if (creditsList.bottom < 0.0F)
      scrollY = Screen.screenHeight;
  }

  public final void paint(Graphics g, float alpha)
  {
    // Centres the background. For a 240-wide screen and a 320-wide image, x = 120 - 160 = -40. The
    // back button is drawn last so it sits on top of the scrolling text.
    Bitmap.drawImage(g, backgroundImage, Screen.screenWidth / 2 - backgroundImage.getWidth() / 2, Screen.screenHeight / 2 - backgroundImage.getHeight() / 2);

    creditsList.paint(g);

    Bitmap.drawImage(g, backButtonImage, backButtonPos.x, backButtonPos.y);
  }

  public final void keyPressed(int keyCode)
  {
    // Each press of key 114 or 105 doubles the speed. keyRepeated does nothing, so holding the key
    // does not keep speeding it up.
    if ((keyCode == 114) || (keyCode == 105)) {
      scrollSpeed *= 2.0F;
    } else if ((keyCode == 115) || (keyCode == 111)) {
      // Key 115 or 111 reverses the direction and doubles the speed, so a speed of 1 becomes -2
      // and the list moves down.
      scrollSpeed = (-scrollSpeed * 2.0F);
    } else if (keyCode == 101)
    {
      ScreenManager.changeView(202);
    }
  }

  public final void keyRepeated(int keyCode) {
  }

  public final void keyReleased(int keyCode) {
    // Releasing any of the four speed keys puts the speed back to its default of 1.
    if ((keyCode == 114) || (keyCode == 115) || (keyCode == 105) || (keyCode == 111))
      scrollSpeed = 1.0F;
  }

  public final void pointerPressed(int x, int y)
  {
    // The hit box reaches 8 pixels past the back button image on every side, which makes the
    // button easier to hit.
    if ((x > backButtonPos.x - 8) && (x < backButtonImage.getWidth() + backButtonPos.x + 8) && (y > backButtonPos.y - 8) && (y < backButtonPos.y + backButtonImage.getHeight() + 8))
    {
      ScreenManager.changeView(202);
      return;
    }
    // A press outside the button starts a drag. Clearing dragDelta here stops the last drag from
    // carrying into the new one.
    lastDragY = y;
    dragDelta = 0.0F;
  }

  public final void pointerReleased(int x, int y) {
    dragDelta = 0.0F;
  }

  public final void pointerDragged(int pointer, int x, int y) {
    // Movement since the previous drag event. update keeps adding it every frame until a new value
    // replaces it.
    dragDelta = (y - lastDragY);
    lastDragY = y;
    // dragging stops near the screen edges
    if ((y < Screen.screenHeight * 0.1F) || (y > Screen.screenHeight * 0.9F) || (x < Screen.screenWidth * 0.1F) || (x > Screen.screenWidth * 0.9F))
    {
      dragDelta = 0.0F;
    }
  }

  public final void hide()
  {
    // Hiding the screen leaves it the same way the back button does.
    ScreenManager.changeView(202);
  }

  public final void unload()
  {
    TextMenu.resetFont();
    TextLabel.resetFont();
  }
}
