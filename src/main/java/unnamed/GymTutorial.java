package unnamed;

/** The gym's second hint: the arrow at a mini-game's button. */
final class GymTutorial {
	static HintArrow arrow;
	static int step;
	static boolean done;
}
