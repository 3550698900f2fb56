/*
 * Builds float 2D vectors from the difference of two points and scales them to unit length.
 */
package unnamed;

public final class Vector2D
{
  float x;
  float y;

  public static Vector2D fromPoints(Point a, Point b)
  {
    Vector2D v = new Vector2D();
    v.x = (b.x - a.x);
    v.y = (b.y - a.y);
    return v;
  }

  public static Vector2D normalized(Vector2D v) {
    // A zero-length vector divides zero by zero here, giving NaN components.
    double magnitude = Math.sqrt(v.x * v.x + v.y * v.y);
    Vector2D o = new Vector2D();
    o.x = ((float)(v.x / magnitude));
    o.y = ((float)(v.y / magnitude));
    return o;
  }
}
