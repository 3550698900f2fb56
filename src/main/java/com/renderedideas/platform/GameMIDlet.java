/*
 * Sets the game up once: shows the full-screen canvas, sizes Screen from it, loads sounds, sets up
 * touch and sensor support, installs the splash screen and only then starts the TimerHost on the
 * canvas. It also stores the latest accelerometer reading in public fields and hosts two dialogs,
 * a blocking text prompt and a non-blocking feedback form whose commands return to commandAction.
 * Utility reaches the display and canvas through the static instance, so its dialog helpers need
 * startApp to have run.
 */
package com.renderedideas.platform;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.TextField;
import javax.microedition.midlet.MIDlet;

import unnamed.BitmapFont;
import unnamed.GestureSupport;
import unnamed.MultitouchSupport;
import unnamed.Screen;
import unnamed.ScreenManager;
import unnamed.SensorSupport;
import unnamed.SoundManager;
import unnamed.SplashScreen;
import unnamed.TimerHost;

/** The MIDlet: sets up the screen, sounds, device supports and the game loop, and hosts the game's dialogs. */
public class GameMIDlet extends MIDlet implements CommandListener {
    public static GameMIDlet instance;
    public MainCanvas gameCanvas;
    public double accelX, accelY, accelZ, accelMin, accelMax;
    private TimerHost timer;
    private Form feedbackForm;
    private TextField feedbackText;
    private Command send;

    protected void startApp() {
        // startApp runs again when the MIDlet resumes from pause; an existing canvas means setup
        // is done, so nothing is rebuilt.
        if (gameCanvas != null) {
            return;
        }
        instance = this;
        gameCanvas = new MainCanvas();
        Display.getDisplay(this).setCurrent(gameCanvas);
        Screen.init(gameCanvas.getWidth(), gameCanvas.getHeight());
        Screen.timeStep = 40;
        try {
            // A sound setup failure is only printed, and the game goes on.
            SoundManager.initSounds();
        } catch (Exception e) {
            e.printStackTrace();
        }
        ScreenManager.loadClickSound();
        MultitouchSupport.setup();
        try {
            SensorSupport.create().start();
        } catch (ClassNotFoundException e) {
            System.out.println("no sensor: " + e.getMessage());
        }
        // The splash screen is made current before the timer is started.
        Screen.currentScreen = new SplashScreen();
        timer = new TimerHost(gameCanvas);
        timer.start();
    }

    protected void pauseApp() {
    }

    protected void destroyApp(boolean unconditional) {
        if (timer != null) {
            timer.stop();
        }
    }

    public void exit() {
        destroyApp(true);
        notifyDestroyed();
    }

    public void enableGestures() {
        GestureSupport.setup();
    }

    public void disableGestures() {
        if (GestureSupport.instance != null) {
            GestureSupport.instance.disable();
        }
    }

    public boolean isTouchSupported() {
        return gameCanvas.hasPointerEvents();
    }

    public void dataReceived(double x, double y, double z, double min, double max) {
        accelX = x;
        accelY = y;
        accelZ = z;
        accelMin = min;
        accelMax = max;
        System.out.println("accelerometer " + x + " " + y + " " + z);
    }

    /** Blocks the calling thread until the player answers; the text, or null on Cancel. */
    public String getUserInput(String prompt) {
        // At most 32 characters. The answer comes through a command callback, so a caller on the
        // thread that delivers those callbacks would wait forever.
        TextBox box = new TextBox(prompt, "", 32, TextField.ANY);
        return Utility.ask(box, "OK", "Cancel") ? box.getString() : null;
    }

    /** Shows a feedback form; Send mails the text to the support address, Back returns to the game. Does not block. */
    public void showFeedbackForm() {
        feedbackForm = new Form("Feedback");
        feedbackText = new TextField("Your feedback", "", 500, TextField.ANY);
        feedbackForm.append(feedbackText);
        send = new Command("Send", Command.OK, 1);
        feedbackForm.addCommand(send);
        feedbackForm.addCommand(new Command("Back", Command.BACK, 1));
        feedbackForm.setCommandListener(this);
        Display.getDisplay(this).setCurrent(feedbackForm);
    }

    public void commandAction(Command c, Displayable d) {
        // Only Send is matched, by identity; Back or any other command just returns to the canvas.
        // The text is URL-encoded as UTF-8 for the mailto body.
        if (c == send) {
            Utility.openUrl("mailto:support@samplegames.example?subject=Talking%20Max%20feedback&body="
                    + BitmapFont.urlEncode(feedbackText.getString(), "UTF-8"));
        }
        Display.getDisplay(this).setCurrent(gameCanvas);
    }
}
