/*
 * Runs the pet's talk-back feature on its own thread. It releases all sounds and the click sound,
 * records listenTime worth of audio while the pet shows its listening state, waits 300 ms, stops
 * listening, plays the recording back and starts a ShutdownThread. If anything fails, it shows an
 * alert (a microphone-permission message for SecurityException, a generic one otherwise), rebuilds
 * the sounds and click sound, and sets the pet's animation to action 0.
 */
package unnamed;

import com.renderedideas.platform.Utility;

final class TalkThread extends Thread
{
  TalkThread(GameScene gs)
  {
  }

  public final void run()
  {
    try
    {
      // The sound players are released before recording starts. Both catch blocks rebuild them,
      // since a failure would otherwise leave the game with no sounds.
      SoundManager.removeAllSounds();
      ScreenManager.clickSound.release();

      GameState.pet.startListening();
      System.out.println("catListenTime" + GameScene.listenTime);
      // The raw bytes from recordAudio are handed to playAudio unchanged.
      byte[] pcmData = Utility.recordAudio(GameScene.listenTime);

      Utility.sleep(300);
      GameState.pet.stopListening();

      Utility.playAudio(pcmData);
      new ShutdownThread(this).start();
    }
    catch (SecurityException e)
    {
      Utility.showAlert("Error", "Please allow access to mic to enable talk to dog");
      try {
        // initSounds is wrapped in its own try so a failure there still lets the click sound and
        // the pet animation be restored.
        SoundManager.initSounds();
      } catch (Exception ex) {
        ex.printStackTrace();
      }
      ScreenManager.loadClickSound();
      GameState.pet.animation.setAction(0, true, 1);
    }
    catch (Exception e)
    {
      e.printStackTrace();
      Utility.showAlert("Error", "Unfortunately talking function is not supported on your phone.");
      try {
        SoundManager.initSounds();
      } catch (Exception ex) {
        ex.printStackTrace();
      }
      ScreenManager.loadClickSound();
      GameState.pet.animation.setAction(0, true, 1);
    }
  }
}
