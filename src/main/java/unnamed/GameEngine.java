/*
 * Keeps the scene's objects in one list and drives them: spawn adds objects by id, update runs
 * every object and then removes those the one-tick flags select, render paints in three passes
 * around the pet, and the pointer methods pass input to every object. Static fields let other code
 * reach particular spawned objects, and status and state are the same Flags. Each pass iterates
 * over a snapshot, so objects may be added or removed from inside their own callbacks.
 */
package unnamed;

import com.renderedideas.platform.ObjectList;

import javax.microedition.lcdui.Graphics;

/**
 * Holds the objects of the current scene with the pet, creates them by id, updates, draws and sends input to them.
 */
public final class GameEngine {
	public static final ObjectList objects = new ObjectList();
	public static final Flags status = new Flags();
	public static final Flags state = status;
	public static final Effects effects = new Effects();
	public static LoadingIndicator indicator;
	public static GameObject barTarget;
	public static CatchPoint catchPoint;
	public static GameObject bikeTarget;
	public static GameObject treadmillSprite, treadmillOverlay, pullupsSprite, pullupsOverlay, cyclingSprite, cyclingOverlay;
	public static boolean tutorialDone, tutorialComplete, sceneDone, gameOver;
	public Pet pet;

	public GameEngine() {
		pet = new Pet();
	}

	public void spawn(int id) {
		GameObject o = null;
		switch (id) {
			case 429:
				// One object can sit in several fields: the 429 object is cyclingOverlay,
				// bikeTarget and catchPoint at once.
				o = cyclingOverlay = bikeTarget = catchPoint = new CatchPoint();
				break;
			case 423:
				o = cyclingSprite = new CyclingTarget();
				break;
			case 430:
				o = pullupsOverlay = barTarget = indicator = new LoadingIndicator();
				break;
			case 422:
				o = pullupsSprite = new PullupsScene();
				break;
			case 420:
				o = treadmillOverlay = new Treadmill();
				break;
			case 421:
				o = treadmillSprite = new TreadmillTutorial();
				break;
			case 433:
				o = new BrushingScreen();
				break;
			case 432:
				o = new ShampooBottle();
				break;
			case 431:
				o = new TouchTrail();
				break;
			case Constants.shower:
				o = new StreakEffect();
				break;
			default:
				// a scene: the pet enters it; in the gym the guide points at the games button until a game is complete
				objects.remove(pet);
				// With the pet removed just above, adding it again at the end keeps one copy
				// however many scenes are entered.
				o = pet;
				status.touchEnabled = true;
				// The arrow is centred on the point at 20% of the width and 30% of the height: at
				// 240 wide with buttonSize 40, x is 48 - 20 = 28; any earlier arrow is removed
				// first.
				if (id == 6 && GymGuide.step < 2) {
					objects.remove(GymGuide.arrow);
					objects.add(GymGuide.arrow = new HintArrow((int) (Screen.width * 0.2F) - Assets.buttonSize / 2, (int) (Screen.height * 0.3F) - Assets.buttonSize / 2));
					HintArrow.guideArrowShown = HintArrow.guideActive = true;
				}
		}
		objects.add(o);
	}

	private static GameObject[] snapshot() {
		GameObject[] list = new GameObject[objects.size()];
		int n = 0;
		for (int i = 0; i < list.length; i++) {
			Object o = objects.get(i);
			if (o instanceof GameObject) {
				list[n++] = (GameObject) o;
			}
		}
		GameObject[] result = new GameObject[n];
		System.arraycopy(list, 0, result, 0, n);
		return result;
	}

	public void update() {
		GameObject[] list = snapshot();
		for (int i = 0; i < list.length; i++) {
			list[i].update();
		}
		// Removal waits until every object has updated, and the flags are cleared afterwards, so
		// each flag acts only in the tick it was set.
		for (int i = 0; i < list.length; i++) {
			GameObject o = list[i];
			if ((tutorialDone || tutorialComplete) && (o instanceof Marker || o instanceof HitArea || o instanceof FoodTutorial)
					|| sceneDone && (o instanceof BrushingScreen || o instanceof HitArea || o instanceof StreakEffect || o instanceof TouchTrail) || gameOver && o.type == 415) {
				objects.remove(o);
			}
		}
		tutorialDone = tutorialComplete = sceneDone = gameOver = false;
	}

	public void render(Graphics g) {
		GameObject[] list = snapshot();
		for (int i = 0; i < list.length; i++) {
			list[i].paintBack(g);
		}
		// The pet is painted between the back and main passes even when it is not in the list, and
		// skipped in the main pass so it is drawn once.
		pet.paint(g);
		for (int i = 0; i < list.length; i++) {
			if (list[i] != pet) {
				list[i].paint(g);
			}
		}
		for (int i = 0; i < list.length; i++) {
			list[i].paintFront(g);
		}
	}

	public void onTap(int x, int y) {
		// Only presses are gated by touchEnabled; releases and drags still reach every object.
		if (!state.touchEnabled) {
			return;
		}
		GameObject[] list = snapshot();
		for (int i = 0; i < list.length; i++) {
			list[i].pointerPressed(x, y);
		}
	}

	public void onPointerReleased(int x, int y) {
		GameObject[] list = snapshot();
		for (int i = 0; i < list.length; i++) {
			list[i].pointerReleased(x, y);
		}
	}

	public void onPointerDragged(int x, int y) {
		GameObject[] list = snapshot();
		for (int i = 0; i < list.length; i++) {
			list[i].onDrag(x, y);
		}
	}

	/** Flags of the engine's state. */
	public static final class Flags {
		public boolean transition;
		public boolean locked;
		public boolean touchEnabled = true;
	}

	/** Shows a finger that swipes from one point to another, as a hint. */
	public static final class Effects {
		public boolean enabled;

		public void spawn(Point from, Point to, int kind, boolean loop) {
			enabled = true;
			objects.add(new HitArea(from.x, from.y, to.x, to.y));
		}
	}
}
