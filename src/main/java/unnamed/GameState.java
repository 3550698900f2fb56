package unnamed;

/** The pet as the game objects know it: Pet is its one implementation. */
abstract class GameState extends GameObject {
	/**
	 * Each new Pet sets both to itself, so they hold the latest pet.
	 */
	static Pet current;
	static Pet pet;
}
