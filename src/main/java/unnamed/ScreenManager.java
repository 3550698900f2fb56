/*
 * Holds the shared click sound and swaps the active screen. changeView unloads the current screen
 * before building the one that matches the given id.
 */
package unnamed;

import com.renderedideas.platform.Sound;

public final class ScreenManager
{
  public static Sound clickSound;

  public static void loadClickSound()
  {
    // A failed load only prints the trace and leaves clickSound null, which stopClickSound checks
    // for.
    try
    {
      clickSound = new Sound(100, "/Audio/click.wav", 1);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public static void changeView(int screenId)
  {
    System.out.println("View changeddd");
    Screen2 prevScreen = Screen.currentScreen;
    // The current screen is cleared before unload runs, so any id other than 201 to 205 leaves it
    // null.
    Screen.currentScreen = null;
    prevScreen.unload();

    if (screenId == 201)
      Screen.currentScreen = new GameScene();
    else if (screenId == 203)
      Screen.currentScreen = new CreditsScene();
    else if (screenId == 204)
      Screen.currentScreen = new PageViewer();
    else if (screenId == 205)
      Screen.currentScreen = new SplashScreen();
    else if (screenId == 202)
      Screen.currentScreen = new MainMenu();
  }

  public static void stopClickSound()
  {
    if (clickSound == null) {
      return;
    }
    clickSound.stop();
  }
}
