package unnamed;

/** The bathroom's soap hint is still to be seen. */
final class Progress {
	/**
	 * Starts true, so the first soap tool shows its hint even with tutorials off.
	 */
	static boolean tutorialPending = true;
}
