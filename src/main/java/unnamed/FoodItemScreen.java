/*
 * Represents one draggable item on the eating screen, placed at a slot and given a random kind:
 * edible food, a non-edible object or a chilli. The player presses within its sprite and drags it,
 * and dropping it over GameState.current either feeds the character, sets the chilli action, or
 * sets action 4 on the character. Releasing anywhere snaps it back to its starting slot. Until the
 * tutorial key is stored, the item in the left food slot is forced edible and spawns a
 * FoodTutorial from the item to the character.
 */
package unnamed;

import com.renderedideas.platform.Bitmap;
import com.renderedideas.platform.Storage;
import com.renderedideas.platform.Utility;

import javax.microedition.lcdui.Graphics;

public final class FoodItemScreen extends GameObject
{
    public boolean isChilli;
    private Bitmap sprite;
    private boolean hovered;
    /**
     * Static, so a newly created tutorial replaces the reference seen by every instance.
     */
    private static FoodTutorial effect;
    private boolean canEat;
    /**
     * The slot position, restored on every release.
     */
    private Point startPos;
    private String tutorialKey;
    /**
     * 0 is edible food, 1 a non-edible object and any other value a chilli; canEat and isChilli
     * are set from it.
     */
    private int foodType;

    public FoodItemScreen(int x, int y)
    {
        type = 302;
        position = new Point(x, y);
        startPos = new Point(x, y);
        // A null read means the tutorial key is not stored yet, so the tutorial path is taken.
        tutorialKey = Storage.read("ReadyFoodTuts");
        if (tutorialKey == null)
        {
            if (position.x == GameScene.foodSlotLeft.x)
            {
                foodType = 0;
                effect = new FoodTutorial(position.x, position.y, GameState.current.position.x, GameState.current.position.y, 1);
                GameEngine.objects.addElement(effect);
            }
            else
            {
                foodType = Utility.random(3);
            }
        }
        else
        {
            foodType = Utility.random(3);
        }
        if (foodType == 0)
        {
            canEat = true;
            isChilli = false;
            // The chosen image is also written to the shared Assets field, so the last item
            // constructed decides what that field holds; sprite keeps this item's own image.
            switch (Utility.random(9))
            {
                case 0:
                    Assets.readyFood = new Bitmap("images/kitchen/readyFood/readyBurger");
                    break;

                case 1:
                    Assets.readyFood = new Bitmap("images/kitchen/readyFood/readyOmelleteBread");
                    break;

                case 2:
                    Assets.readyFood = new Bitmap("images/kitchen/readyFood/readyPizza");
                    break;

                case 3:
                    Assets.readyFood = new Bitmap("images/kitchen/readyFood/readyRoundOmellteBread");
                    break;

                case 4:
                    Assets.readyFood = new Bitmap("images/kitchen/readyFood/readyBurgerLong");
                    break;

                case 5:
                    Assets.readyFood = new Bitmap("images/kitchen/nonVeg/ready/meat");
                    break;

                case 6:
                    Assets.readyFood = new Bitmap("images/kitchen/nonVeg/ready/frenchFries");
                    break;

                case 7:
                    Assets.readyFood = new Bitmap("images/kitchen/nonVeg/ready/prawns");
                    break;

                case 8:
                    Assets.readyFood = new Bitmap("images/kitchen/nonVeg/ready/fish");
                    break;
            }
            sprite = Assets.readyFood;
        }
        else
        if (foodType == 1)
        {
            canEat = false;
            isChilli = false;
            switch (Utility.random(3))
            {
                case 0:
                    Assets.nonEdibleFood = new Bitmap("images/kitchen/nonEdibleFood/headphones");
                    break;

                case 1:
                    Assets.nonEdibleFood = new Bitmap("images/kitchen/nonEdibleFood/BananaPeel");
                    break;

                case 2:
                    Assets.nonEdibleFood = new Bitmap("images/kitchen/nonEdibleFood/Spoon");
                    break;
            }
            sprite = Assets.nonEdibleFood;
        }
        else
        {
            canEat = true;
            isChilli = true;
            switch (Utility.random(2))
            {
                case 0:
                    Assets.chilli = new Bitmap("images/kitchen/greenchilly");
                    break;

                case 1:
                    Assets.chilli = new Bitmap("images/kitchen/Redchilly");
                    break;
            }
            sprite = Assets.chilli;
        }
        animation = new Animation(this);
        animation.setFrames(new Bitmap[] {
            sprite
        }, 1000);
        animation.setAction(0, false, 1);
        animation.advance();
    }

    public final void update()
    {
        animation.advance();
    }

    public final void paint(Graphics g)
    {
        Bitmap.drawImage(g, animation.frames[animation.currentAction][animation.currentFrame], position.x - animation.getFrameWidth() / 2, position.y - animation.getFrameHeight() / 2);
    }

    public final void reset()
    {
    }

    public final void onPress(int x, int y)
    {
        // Only a press inside the sprite, centred on position, arms dragging.
        if (x > position.x - sprite.getWidth() / 2 && x < position.x + sprite.getWidth() / 2 && y > position.y - sprite.getHeight() / 2 && y < position.y + sprite.getHeight() / 2)
        {
            hovered = true;
        }
    }

    public final void onRelease()
    {
        hovered = false;
        position.x = startPos.x;
        position.y = startPos.y;
    }

    public final void onDrag(int x, int y)
    {
        if (hovered)
        {
            position.x = x;
            position.y = y;
            if (GameState.current.containsPoint(x, y))
            {
                if (canEat)
                {
                    // While the character's action is 2 or 3, the drop is ignored and the item
                    // keeps following the finger; each later drag event tries again.
                    if (GameState.current.animation.currentAction == 2 || GameState.current.animation.currentAction == 3)
                    {
                        return;
                    }
                    System.out.println("caneat " + canEat);
                    // The item is handed to the character and removed from GameEngine.objects. A
                    // chilli sets action 2, which then blocks further drops until it changes; any
                    // other edible item reports onItemEaten.
                    GameState.current.holdItem(this);
                    GameEngine.objects.removeElement(this);
                    if (isChilli)
                    {
                        GameState.current.animation.setAction(2, true, 1);
                    }
                    else
                    {
                        GameState.current.onItemEaten();
                    }
                }
                else
                if (!canEat)
                {
                    System.out.println("canEat " + canEat);
                    // A non-edible item only sets action 4 and stays draggable; it returns to its
                    // slot on release.
                    GameState.current.animation.setAction(4, false, 3);
                }
            }
        }
    }

    public final void paintBack(Graphics g)
    {
    }

    public final void paintFront(Graphics g)
    {
    }
}
