/*
 * Waits on its own thread for audio playback to stop, then sets the current game state to action 0
 * and reloads the sounds and click sound.
 */
package unnamed;

import com.renderedideas.platform.AudioPlayer;

import javax.microedition.media.Player;

final class ShutdownThread extends Thread {
    ShutdownThread(TalkThread talkthread) {
    }

    public final void run() {
        try {
        	// wait until playback has stopped
        	while(AudioPlayer.player.getState() == Player.STARTED){
        		AudioPlayer.sleep(500);
        	}
        	
        	// Loops of -1 only decrease in advance and never reach zero, so action 0 repeats
        	// without calling owner.reset.
        	GameState.current.animation.setAction(0, false, -1);
        	AudioPlayer.close();
 			SoundManager.initSounds();
            ScreenManager.loadClickSound();
        } catch (Exception e) {
        	// Any failure while waiting reruns the same cleanup once, and a second failure is
        	// ignored.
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
