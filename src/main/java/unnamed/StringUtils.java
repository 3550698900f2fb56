/*
 * Null-or-empty string test; a string of spaces counts as non-empty.
 */
package unnamed;

public final class StringUtils {
	static boolean isEmpty(String s) {
		return s == null || s.length() == 0;
	}
}
