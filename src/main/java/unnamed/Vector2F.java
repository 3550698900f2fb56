/*
 * Mutable pair of float coordinates whose fields are read and set directly.
 */
package unnamed;

final class Vector2F {
	float x;
	float y;

	Vector2F(float x, float y) {
		this.x = x;
		this.y = y;
	}
}
