/*
 * Collects static helpers: random numbers, a sleep that ignores interruption, yes/no dialogs,
 * alerts, URL requests, and audio capture and playback. Dialogs reach the display and canvas
 * through GameMIDlet.instance, so they need startApp to have run first. ask is the blocking core
 * behind showConfirm and GameMIDlet.getUserInput, and playAudio leaves its Player in
 * AudioPlayer.player so AudioPlayer.close can stop it.
 */
package com.renderedideas.platform;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Random;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;
import javax.microedition.media.control.RecordControl;

/** Static helpers: random numbers, dialogs, URLs, microphone recording and playback. */
public class Utility {
    private static final Random RNG = new Random();

    public static int random(int n) {
        // n must be positive, as Random.nextInt(int) requires; the result is in 0..n-1.
        return RNG.nextInt(n);
    }

    /** A random int in [min, max]; min when the range is empty. */
    public static int randomBetween(int min, int max) {
        // min 3, max 5 gives 3 + random(3), so 3, 4 or 5; max 2 with min 3 gives 3.
        return max <= min ? min : min + random(max - min + 1);
    }

    public static void sleep(int ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
        }
    }

    public static boolean showConfirm(String title, String msg) {
        Form form = new Form(title);
        form.append(msg);
        return ask(form, "Yes", "No");
    }

    public static void showAlert(String msg) {
        showAlert(null, msg);
    }

    /** Shows an Alert until dismissed, then the game canvas again; does not block. */
    public static void showAlert(String title, String msg) {
        Alert alert = new Alert(title, msg, null, AlertType.INFO);
        // FOREVER keeps the alert up until dismissed, after which the display moves to the game
        // canvas.
        alert.setTimeout(Alert.FOREVER);
        Display.getDisplay(GameMIDlet.instance).setCurrent(alert, GameMIDlet.instance.gameCanvas);
    }

    public static void openUrl(String url) {
        try {
            GameMIDlet.instance.platformRequest(url);
        } catch (ConnectionNotFoundException e) {
            // A URL the platform cannot handle only gets a printed message.
            System.out.println("cannot open " + url + ": " + e);
        }
    }

    public static void onLoadingStarted() {
        System.out.println("loading started");
    }

    public static void onLoadingFinished() {
        System.out.println("loading finished");
    }

    public static byte[] recordAudio(int ms) throws IOException, MediaException {
        Player recorder = Manager.createPlayer("capture://audio");
        if (recorder == null) {
            throw new MediaException("no audio capture");
        }
        try {
            // The player must be realized before its RecordControl can be fetched.
            recorder.realize();
            RecordControl control = (RecordControl) recorder.getControl("RecordControl");
            if (control == null) {
                throw new MediaException("no RecordControl");
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // The stream is set before recording starts; capture lasts ms on the calling thread,
            // and commit completes the data in out.
            control.setRecordStream(out);
            control.startRecord();
            recorder.start();
            sleep(ms);
            control.stopRecord();
            control.commit();
            return out.toByteArray();
        } finally {
            // Closed on every path, including a missing control.
            recorder.close();
        }
    }

    public static void playAudio(byte[] data) throws IOException, MediaException {
        // data is read as WAV; start does not wait, so playback goes on after this returns.
        AudioPlayer.player = Manager.createPlayer(new ByteArrayInputStream(data), "audio/x-wav");
        AudioPlayer.player.start();
    }

    /** Shows d with the commands yes and no, blocks the calling thread until one is chosen, then shows the game canvas; true for yes. */
    static boolean ask(Displayable d, String yes, String no) {
        // A one-element array is both the lock and the slot the listener fills, since the
        // anonymous class can only use final locals.
        final Command[] chosen = new Command[1];
        Command yesCommand = new Command(yes, Command.OK, 1);
        d.addCommand(yesCommand);
        d.addCommand(new Command(no, Command.CANCEL, 1));
        d.setCommandListener(new CommandListener() {
            public void commandAction(Command c, Displayable s) {
                synchronized (chosen) {
                    chosen[0] = c;
                    chosen.notifyAll();
                }
            }
        });
        Display display = Display.getDisplay(GameMIDlet.instance);
        display.setCurrent(d);
        synchronized (chosen) {
            // The loop rechecks after each wakeup; an interrupt stops waiting with no choice made,
            // so the result is false.
            while (chosen[0] == null) {
                try {
                    chosen.wait();
                } catch (InterruptedException e) {
                    break;
                }
            }
        }
        display.setCurrent(GameMIDlet.instance.gameCanvas);
        // setCurrent takes effect later, on the event thread: wait, so that a dialog shown next is not replaced
        while (display.getCurrent() != GameMIDlet.instance.gameCanvas) {
            sleep(10);
        }
        return chosen[0] == yesCommand;
    }
}
