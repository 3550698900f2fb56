package unnamed;

/** The bath has ended: the shower has washed the lather away. */
final class Ending {
	static boolean ended;
}
