/*
 * Wraps one WAV resource in a MIDP Player that the constructor opens, prefetches and gives its
 * loop count and volume once. play() then restarts that player from the beginning. If any step of
 * opening fails, the player is closed and set to null, so play(), stop() and release() do nothing
 * for that Sound, and nothing reopens it afterwards.
 */
package com.renderedideas.platform;

import java.io.IOException;
import java.io.InputStream;

import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.media.control.VolumeControl;

/** One sound effect (a WAV resource); silent if it cannot be opened. */
public class Sound {
    private Player player;

    public Sound(int volume, String resource, int loopCount) {
        InputStream in = null;
        try {
            in = TextLoader.open(resource, "");
            player = Manager.createPlayer(in, "audio/x-wav");
            player.prefetch();
            player.setLoopCount(loopCount);
            VolumeControl volumeControl = (VolumeControl) player.getControl("VolumeControl");
            if (volumeControl != null) {
                // VolumeControl levels run from 0 to 100, so volume is expected in that range.
                volumeControl.setLevel(volume);
            }
        } catch (Exception e) {
            System.out.println("sound off " + resource + ": " + e);
            // Closes a half-built player so the null checks below turn this Sound silent.
            release();
            try {
                // The stream is closed here only on failure; on success the player keeps reading
                // it.
                if (in != null) {
                    in.close();
                }
            } catch (IOException closeError) {
            }
        }
    }

    public void play() {
        try {
            if (player != null) {
                // Stopping and rewinding first makes a repeated play start over instead of
                // carrying on mid-sound.
                player.stop();
                player.setMediaTime(0);
                player.start();
            }
        } catch (Exception e) {
            System.out.println("sound: " + e);
        }
    }

    public void stop() {
        try {
            if (player != null) {
                player.stop();
            }
        } catch (Exception e) {
            System.out.println("sound: " + e);
        }
    }

    public void release() {
        if (player != null) {
            player.close();
            player = null;
        }
    }
}
