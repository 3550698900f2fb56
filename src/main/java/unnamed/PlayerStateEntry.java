/*
 * Pairs a loaded frame set with the use count that Assets' cache uses to choose what to evict.
 */
package unnamed;

import com.renderedideas.platform.Frame;

final class PlayerStateEntry {
	Frame[] states;
	int useCount;
	PlayerStateEntry(Frame[] states, int initialCount) {
		this.states = states;
		useCount = initialCount;
	}
}
