package unnamed;

/** The pet is being fed in the kitchen. */
final class Feeding {
	static boolean active;
}
