package unnamed;

/** A gym workout is under way. */
final class Workout {
	static boolean active;
}
