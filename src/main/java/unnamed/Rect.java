/*
 * Holds the screen bounds of a game object's current animation frame centred on its position,
 * optionally shrunk by a percentage on each axis.
 */
package unnamed;

public final class Rect
{

    public Rect(GameObject gameobject, int shrinkX, int shrinkY)
    {
        top = -1;
        bottom = -1;
        right = -1;
        left = -1;
        update(gameobject, shrinkX, shrinkY);
    }

    public final void update(GameObject gameobject, int shrinkX, int shrinkY)
    {
        int width = gameobject.animation.getFrameWidth();
        int height = gameobject.animation.getFrameHeight();
        left = gameobject.position.x - width / 2;
        right = gameobject.position.x + width / 2;
        top = gameobject.position.y - height / 2;
        bottom = gameobject.position.y + height / 2;
        // For example, a 100-pixel-wide frame with shrinkX 20 loses 10 pixels per side, leaving
        // 80; odd sizes lose a pixel first, since 101/2 gives 50 on each side.
        int w = right - left;
        int h = bottom - top;
        // shrink by the given percentages, half taken from each side
        left += w * shrinkX / 2 / 100;
        right -= w * shrinkX / 2 / 100;
        top += h * shrinkY / 2 / 100;
        bottom -= h * shrinkY / 2 / 100;
    }

    public final String toString()
    {
        return "Rect: " + left + "," + right + "," + top + "," + bottom;
    }

    public int left;
    public int right;
    public int top;
    public int bottom;
}
