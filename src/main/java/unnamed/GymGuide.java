package unnamed;

/** The gym's first hint: the arrow at the games button. */
final class GymGuide {
	static HintArrow arrow;
	static int step;
}
