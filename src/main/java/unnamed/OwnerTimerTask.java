package unnamed;

import java.util.TimerTask;

/** The task that shall be run. */
final class OwnerTimerTask extends TimerTask {
	/** Creates the task. */
	OwnerTimerTask(TimerHost host) {
		owner = host;
	}

	/** Updates the owner of the task. */
	public final void run() {
		// Every firing ticks the host given at construction.
		TimerHost.tick(owner);
	}

	private final TimerHost owner;
}
