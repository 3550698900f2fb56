package unnamed;

import java.util.Timer;

import javax.microedition.lcdui.Canvas;

/**
 * Runs the game loop on its own timer thread, so that the dialogs the game opens from update() can block.
 */
public final class TimerHost {
	private final Canvas canvas;
	private Timer timer;

	public TimerHost(Canvas canvas) {
		this.canvas = canvas;
	}

	public void start() {
		timer = new Timer();
		timer.schedule(new OwnerTimerTask(this), 0, Screen.timeStep);
	}

	public void stop() {
		timer.cancel();
	}

	static void tick(TimerHost host) {
		try {
			Screen.update();
		} catch (RuntimeException e) {
			// e.g. a view that changeView on the pointer thread has just unloaded: one throw would end the Timer for good
			e.printStackTrace();
		}
		host.canvas.repaint();
	}
}
