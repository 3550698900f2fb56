package unnamed;

import javax.microedition.lcdui.Graphics;

public abstract class Entity
{
    protected float posX;
    protected float posY;

    abstract void paint(Graphics g);

    void attach(Entity e)
    {
    }

    Entity childAt(int i)
    {
        return null;
    }

    abstract void setScale(float f);

    public final float getPosX()
    {
        return posX;
    }

    public final float getPosY()
    {
        return posY;
    }
}
