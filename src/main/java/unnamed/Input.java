package unnamed;

/** The key-driven pointer, as the menus name it. */
final class Input extends Cursor {
}
