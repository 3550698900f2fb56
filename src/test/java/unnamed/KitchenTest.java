/*
 * Tests the kitchen scene (3): serving food into three slots, dragging items onto the pet, the
 * tray's plate and the back button. kitchen() returns the game to a started hall and enters the
 * kitchen with its sounds recorded, so each test stands alone. of() gathers live engine objects of
 * one class in list order. serve() presses the food button until an item of the wanted kind is in
 * a slot. dragOntoPet() presses on an item and drags it to the pet's position but leaves the
 * pointer down, so each test chooses when to release.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.renderedideas.platform.Storage;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class KitchenTest {

	/** From wherever the last test left the game: into the kitchen, with the kitchen's sounds recorded. */
	static void kitchen() throws Exception {
		// If a test ended inside the kitchen, it is left first, before Game.start.
		if (GameScene.sceneId == 3) {
			Game.press("backButton");
		}
		Game.start();
		Game.enterScene("kitchenButton", 3);
		Game.recordSounds(Constants.chewing, Constants.swallow, Constants.THROW);
	}

	static List<GameObject> of(Class c) {
		List<GameObject> list = new ArrayList<>();
		for (int i = 0; i < GameEngine.objects.size(); i++) {
			// isInstance also matches subclasses, and the list keeps the engine's order, so index
			// 0 is the first item added.
			if (c.isInstance(GameEngine.objects.get(i))) {
				list.add((GameObject) GameEngine.objects.get(i));
			}
		}
		return list;
	}

	static boolean edible(GameObject item) throws Exception {
		// A chilli is excluded even when canEat is true, because it leads to a different reaction.
		return (Boolean) Game.get(FoodItemScreen.class, item, "canEat") && !((FoodItemScreen) item).isChilli;
	}

	/** Serves until an item of the wanted kind (0 edible, 1 not food, 2 chilli) lies in a slot; returns it. */
	static FoodItemScreen serve(int kind) throws Exception {
		// Up to 100 presses; each press replaces the served items, so only the fresh ones are
		// checked.
		for (int n = 0; n < 100; n++) {
			Game.press("foodButton");
			for (GameObject o : of(FoodItemScreen.class)) {
				boolean canEat = (Boolean) Game.get(FoodItemScreen.class, o, "canEat");
				// && binds tighter than ||, so each kind is tested only against its own condition.
				if (kind == 0 && edible(o) || kind == 1 && !canEat || kind == 2 && ((FoodItemScreen) o).isChilli) {
					return (FoodItemScreen) o;
				}
			}
		}
		throw new AssertionError("never served");
	}

	static void dragOntoPet(GameObject item) throws Exception {
		// The 60 ms pauses give the game loop time to handle the press and then the drag.
		Screen.pointerPressed(0, item.position.x, item.position.y);
		Thread.sleep(60);
		Screen.pointerDragged(0, Pet.instance.position.x, Pet.instance.position.y);
		Thread.sleep(60);
	}

	@Test
	public void foodButtonServesThreeItemsAndTheFirstTimeAFingerShowsTheDrag() throws Exception {
		kitchen();
		Game.press("foodButton");
		List<GameObject> items = of(FoodItemScreen.class);
		assertEquals(3, items.size());
		// The first served item sits at the left slot's x.
		assertEquals(GameScene.foodSlotLeft.x, items.get(0).position.x);
		assertTrue("the left item is edible the first time", edible(items.get(0)));
		assertEquals(1, of(FoodTutorial.class).size());
		Game.press("foodButton");
		// A second press still leaves exactly three items and one finger, not six and two.
		assertEquals("old items and finger cleared", 3, of(FoodItemScreen.class).size());
		assertEquals(1, of(FoodTutorial.class).size());
		// The finger goes away by itself within 15 s, and the flag is then stored as the text
		// "true".
		Game.waitFor(() -> of(FoodTutorial.class).isEmpty(), 15000);
		assertEquals("true", Storage.load("ReadyFoodTuts"));
	}

	@Test
	public void edibleFoodDraggedOntoThePetIsHeldAndEaten() throws Exception {
		kitchen();
		// Set so the feeding below can be seen clearing it.
		GameScene.kitchenAlert = true;
		long before = System.currentTimeMillis();
		FoodItemScreen food = serve(0);
		dragOntoPet(food);
		assertEquals(3, Pet.instance.animation.currentAction);
		// Once dragged onto the pet, the food leaves the slots (3 down to 2) and becomes the pet's
		// held item.
		assertTrue(of(FoodItemScreen.class).size() == 2 && Game.get(Pet.class, Pet.instance, "heldItem") == food);
		assertTrue(Pet.clock.lastFeedTime >= before);
		assertFalse(GameScene.kitchenAlert);
		Game.waitFor(() -> Pet.instance.animation.currentAction == 0, 3000);
		// The pointer is released only after eating, which must clear the held item.
		Screen.pointerReleased(0, 0, 0);
		assertEquals("chewing, then swallowing", "4 10 ", Game.played.toString());
		assertNull(Game.get(Pet.class, Pet.instance, "heldItem"));
	}

	@Test
	public void aChilliGivesTheHotReaction() throws Exception {
		kitchen();
		long fed = Pet.clock.lastFeedTime;
		dragOntoPet(serve(2));
		Screen.pointerReleased(0, 0, 0);
		assertEquals(2, Pet.instance.animation.currentAction);
		// A chilli does not count as feeding: the feed time is unchanged.
		assertEquals(fed, Pet.clock.lastFeedTime);
		Game.waitFor(() -> Pet.instance.animation.currentAction == 0, 3000);
	}

	@Test
	public void aNonFoodItemIsRefusedAndGoesBackToItsSlot() throws Exception {
		kitchen();
		FoodItemScreen item = serve(1);
		int x = item.position.x, y = item.position.y;
		dragOntoPet(item);
		assertEquals(4, Pet.instance.animation.currentAction);
		// Releasing on the pet itself must still send the refused item back to its original
		// coordinates.
		Screen.pointerReleased(0, Pet.instance.position.x, Pet.instance.position.y);
		Thread.sleep(60);
		assertTrue(of(FoodItemScreen.class).contains(item));
		assertEquals(x, item.position.x);
		assertEquals(y, item.position.y);
	}

	@Test
	public void theTrayShowsAPlateThatIsFlungBrokenAndFallsAway() throws Exception {
		kitchen();
		Game.press("trayButton");
		assertTrue(GameScene.trayShown);
		assertEquals(1, of(PlateBreak.class).size());
		Game.press("trayButton");
		assertFalse(GameScene.trayShown);
		assertTrue(of(PlateBreak.class).isEmpty());
		Game.press("trayButton");
		// The right arrow hides the arrows and flings the plate; the pet then shows action 5 and
		// the plate leaves the object list within 3 s.
		Game.press("rightArrow");
		assertFalse("the arrows hide", GameScene.trayShown);
		Game.waitFor(() -> Pet.instance.animation.currentAction == 5, 2000);
		Game.waitFor(() -> of(PlateBreak.class).isEmpty(), 3000);
		assertEquals("the broken-plate sound, not stopped", "21 ", Game.played.toString());
	}

	@Test
	public void backReturnsToTheHall() throws Exception {
		kitchen();
		// Set so that leaving can be seen to reset it along with the tray.
		Feeding.active = true;
		Game.press("trayButton");
		Game.press("backButton");
		Game.waitFor(() -> GameScene.sceneId == 1 && Game.ready(), 10000);
		assertFalse(Feeding.active);
		assertFalse(GameScene.trayShown);
	}
}
