package unnamed;

import com.renderedideas.platform.AudioPlayer;

final class ShutdownThread extends Thread {
    ShutdownThread(TalkThread talkthread) {
    }

    public final void run() {
        try {
        	// wait until playback has stopped
        	while(AudioPlayer.player.getState() == 400){
        		AudioPlayer.sleep(500);
        	}
        	
        	GameState.current.animation.setAction(0, false, -1);
        	AudioPlayer.close();
 			SoundManager.initSounds();
            ScreenManager.loadClickSound();
        } catch (Exception e) {
        	try{
	        	GameState.current.animation.setAction(0, false, -1);
	        	AudioPlayer.close();
	 			SoundManager.initSounds();
	            ScreenManager.loadClickSound();
	        } catch (Exception e1) {
        	}
        }
    }
}
