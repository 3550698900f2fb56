package unnamed;

final class TalkThread extends Thread
{
  TalkThread(GameScene gs)
  {
  }

  public final void run()
  {
    try
    {
      SoundManager.removeAllSounds();
      ScreenManager.clickSound.release();

      GameState.pet.startListening();
      System.out.println("catListenTime" + GameScene.listenTime);
      byte[] pcmData = com.renderedideas.platform.Utility.recordAudio(GameScene.listenTime);

      com.renderedideas.platform.Utility.sleep(300);
      GameState.pet.stopListening();

      com.renderedideas.platform.Utility.playAudio(pcmData);
      new ShutdownThread(this).start();
    }
    catch (SecurityException e)
    {
      com.renderedideas.platform.Utility.showAlert("Error", "Please allow access to mic to enable talk to dog");
      try {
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
      com.renderedideas.platform.Utility.showAlert("Error", "Unfortunately talking function is not supported on your phone.");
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
