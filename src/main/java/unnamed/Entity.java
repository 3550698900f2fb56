/*
 * Abstract base for laid-out elements with a vertical extent; subclasses paint themselves and
 * position from y, and by default hold no children.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public abstract class Entity
{
    protected float top;
    protected float bottom;

    abstract void paint(Graphics g);

    void attach(Entity e)
    {
    }

    Entity childAt(int i)
    {
        return null;
    }

    abstract void layout(float y);

    public final float getTop()
    {
        return top;
    }

    public final float getBottom()
    {
        return bottom;
    }
}
