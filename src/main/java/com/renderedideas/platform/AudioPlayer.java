package com.renderedideas.platform;

import javax.microedition.media.Player;

/** Holds the player of the pet's talk playback. */
public class AudioPlayer {
    public static Player player;

    public static void sleep(int ms) {
        Utility.sleep(ms);
    }

    public static void close() {
        if (player != null) {
            player.close();
            player = null;
        }
    }
}
