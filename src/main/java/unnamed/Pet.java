package unnamed;

import com.renderedideas.platform.Bitmap;
import com.renderedideas.platform.ObjectMap;

import javax.microedition.lcdui.Graphics;

/**
 * The dog: its animations in each room, its reactions to touch and to the rooms' tools, and its needs.
 */
public final class Pet extends GameState {
	/**
	 * An action's number is its index here; reactions, alerts and tests use these numbers, so
	 * reordering changes them.
	 */
	private static final String[] HALL = {"idle", "tickleFace", "tickleTummy", "tickleRightLeg", "tickleLeftLeg", "hungry", "bored",
			"dirty", "listen", "talk", "sleepy", "idle", "idle", "idle", "shiver"};
	private static final String[] BATHROOM = {"idle", "brush", "shampoo", "shower", "bath"};
	/**
	 * "eat" is both 1 and 3; onItemEaten uses 3, the one that plays the swallow when it ends.
	 */
	private static final String[] KITCHEN = {"idle", "eat", "chilli", "eat", "refuse", "plate"};
	/**
	 * The idle action is 1 (awake) with the lights on and 0 (sleep) in the dark.
	 */
	private static final String[] BEDROOM = {"sleep", "awake", "startled", "dance", "scared"};
	private static final String[] GYM = {"idle", "poke", "tickleTummy", "tickleRightLeg", "tickleLeftLeg"};
	private static final String[] CYCLING = {"cycle", "fall"};
	private static final String[] PULLUPS = {"hang", "pullup", "fall"};
	private static final String[] SKIPPING = {"skip", "fall"};
	private static final String[] TREADMILL = {"run", "stumble"};

	static Pet instance;
	static PetStats clock;
	static boolean lightsOff;
	static boolean bathing;
	static boolean busy;
	static GameObject dream;
	static boolean dreamActive;
	static boolean exercising;
	static GameObject gymEffect;
	static boolean tickleEnabled;
	long lastInteractionTime;
	long lastUpdateTime;
	private String[] actions;
	private int idleAction;
	private int runFrames;
	private FoodItemScreen heldItem;
	/** The pet has been drawn since its room loaded: the loading bar is gone. */
	private boolean shown;

	Pet() {
		// The clock is made only once, so the needs carry over when a new Pet replaces the old
		// one.
		instance = current = pet = this;
		position = new Point(Screen.width / 2, (int) (Screen.height * 0.6F));
		if (clock == null) {
			clock = new PetStats();
		}
	}

	/** Loads the frames of a room's actions; the pet stands in its idle action. */
	private void load(String[] paths, int idle) {
		if (Assets.assetCache == null) {
			Assets.assetCache = new ObjectMap();
		}
		actions = paths;
		// All paths are set before any frames are loaded by index.
		Assets.playerStatePaths = new String[paths.length];
		for (int i = 0; i < paths.length; i++) {
			Assets.playerStatePaths[i] = "images/pet/" + paths[i];
		}
		animation = new Animation(this);
		for (int i = 0; i < paths.length; i++) {
			animation.addFrames(Assets.getPlayerStates(i), 800);
		}
		idleAction = idle;
		animation.setAction(idle, true, -1);
		// Stats stay still until the next paint, while the room is still loading.
		shown = false;
	}

	/** Enters a room: the pet stands in the middle at the given height of the screen. */
	private void enter(String[] paths, int idle, float y) {
		position.x = Screen.width / 2;
		position.y = (int) (Screen.height * y);
		load(paths, idle);
	}

	void loadHall() {
		enter(HALL, 0, 0.6F);
	}

	void loadBathroom() {
		enter(BATHROOM, 0, 0.55F);
	}

	void loadKitchen() {
		enter(KITCHEN, 0, 0.35F);
	}

	void loadBedroom() {
		enter(BEDROOM, 1, 0.6F);
	}

	void loadGym() {
		enter(GYM, 0, 0.55F);
	}

	public void update() {
		animation.advance();
		// && binds first: tickling is off only in the hall while the pet listens (8) or talks (9).
		tickleEnabled = animation.currentAction != 8 && animation.currentAction != 9 || actions != HALL;
		if (shown) {
			clock.updateStats();
		}
	}

	public void paint(Graphics g) {
		// Once painted, update starts running the needs clock.
		shown = true;
		Bitmap.drawImage(g, animation.frames[animation.currentAction][animation.currentFrame],
				position.x - animation.getFrameWidth() / 2, position.y - animation.getFrameHeight() / 2);
		if (heldItem != null) {
			heldItem.paint(g);
		}
	}

	/** A counted action has ended: back to the room's idle action. */
	public void reset() {
		busy = false;
		bathing = false;
		heldItem = null;
		// Only the kitchen's eating action (3) ends with a swallow.
		if (actions == KITCHEN && animation.currentAction == 3) {
			SoundManager.playSound(Constants.swallow);
		}
		if (actions == BEDROOM) {
			idleAction = lightsOff ? 0 : 1;
			// fallen asleep in the dark: the pet dreams until something wakes it
			GameEngine.objects.remove(dream);
			dreamActive = lightsOff;
			if (dreamActive) {
				// The dream floats 40 right of and 110 above the pet's centre.
				GameEngine.objects.add(dream = new ToyHead(position.x + 40, position.y - 110));
			}
		}
		// restarted, also when the ended action was the idle one, so that it loops on
		resetPose();
	}

	void stopActions() {
		busy = false;
		heldItem = null;
		if (animation != null) {
			animation.setAction(idleAction, true, -1);
		}
	}

	void resetPose() {
		animation.setAction(idleAction, true, -1);
	}

	private void react(int action, int sound) {
		animation.setAction(action, true, 1);
		SoundManager.playSound(sound);
	}

	boolean containsPoint(int x, int y) {
		return x > position.x - animation.getFrameWidth() / 2 && x < position.x + animation.getFrameWidth() / 2
				&& y > position.y - animation.getFrameHeight() / 2 && y < position.y + animation.getFrameHeight() / 2;
	}

	boolean containsTouch(int x, int y) {
		return containsPoint(x, y);
	}

	/** The part of the pet's height a point is in, in quarters from the top (0-3), or -1 off the pet. */
	private int part(int x, int y) {
		// E.g. frame height 200, top at 100: y = 150 gives 50 * 4 / 200 = 1, the tummy. Bounds are
		// strict, so the result is 0 to 3.
		return containsPoint(x, y) ? (y - (position.y - animation.getFrameHeight() / 2)) * 4 / animation.getFrameHeight() : -1;
	}

	boolean isOnFace(int x, int y) {
		return part(x, y) == 0;
	}

	boolean isOnTummy(int x, int y) {
		int p = part(x, y);
		return p == 1 || p == 2;
	}

	boolean isOnRightLeg(int x, int y) {
		// The centre column counts as the right leg.
		return part(x, y) == 3 && x >= position.x;
	}

	boolean isOnLeftLeg(int x, int y) {
		return part(x, y) == 3 && x < position.x;
	}

	void tickleFace() {
		react(1, Constants.facePunch);
	}

	void tickleTummy() {
		react(2, Constants.slap);
	}

	void tickleRightLeg() {
		react(3, Constants.footHurt);
	}

	void tickleLeftLeg() {
		react(4, Constants.beforeFalling);
	}

	void pokeFace() {
		tickleFace();
	}

	void pokeTummy() {
		tickleTummy();
	}

	void pokeRightLeg() {
		tickleRightLeg();
	}

	void pokeLeftLeg() {
		// Same action as tickleLeftLeg, with the falling sound.
		react(4, Constants.bodyFalls);
	}

	void alertFeed() {
		animation.setAction(5, true, 3);
	}

	void alertPlay() {
		animation.setAction(6, true, 3);
	}

	void alertBath() {
		animation.setAction(7, true, 3);
	}

	void alertSleep() {
		animation.setAction(10, true, 3);
	}

	void startListening() {
		animation.setAction(8, true, -1);
	}

	void stopListening() {
		animation.setAction(9, true, -1);
	}

	void goToNextScene() {
	}

	// the bathroom

	void onBrushProgress() {
		// While the tool is 1002 the pet shows the shampoo action (2), else the brush action (1).
		int action = GameScene.bathroomTool == 1002 ? 2 : 1;
		// Set only on a change, so each drag step does not restart the action.
		if (animation.currentAction != action) {
			animation.setAction(action, false, -1);
		}
	}

	void onBrushFailed() {
		animation.setAction(0, false, -1);
	}

	void onBrushComplete() {
		animation.setAction(0, false, -1);
	}

	void startShower() {
		animation.setAction(3, true, -1);
		SoundManager.playSound(Constants.shower);
	}

	void startBath() {
		animation.setAction(4, true, 3);
	}

	// the kitchen

	void holdItem(FoodItemScreen item) {
		heldItem = item;
		// The held item shows a quarter frame height above the pet's centre.
		item.position = new Point(position.x, position.y - animation.getFrameHeight() / 4);
	}

	void onItemEaten() {
		react(3, Constants.chewing);
		clock.setLastFeedTime(System.currentTimeMillis());
		GameScene.kitchenAlert = false;
	}

	void onPlateBreak() {
		animation.setAction(5, true, 1);
	}

	// the bedroom

	void startDancing() {
		animation.setAction(3, true, -1);
	}

	void stopDancing() {
		reset();
	}

	void startShadowPlay() {
		busy = true;
		react(4, Constants.shadow);
	}

	// the gym

	private void play(String[] paths) {
		// A mini-game swaps in its own frame set, idle at 0.
		load(paths, 0);
		exercising = true;
	}

	void startCycling() {
		position.x = (int) (Screen.width * 0.53F);
		position.y = Screen.height / 2;
		play(CYCLING);
		SoundManager.playSound(Constants.cycling);
	}

	void startPullups() {
		play(PULLUPS);
	}

	void hangOnBar() {
		animation.setAction(0, true, -1);
	}

	void startSkipping() {
		play(SKIPPING);
	}

	void holdRope() {
		animation.setAction(0, true, -1);
	}

	void startTreadmill() {
		play(TREADMILL);
	}

	/** Back on the bike, pedalling: the bicycle sound loops again after a fall. */
	void resetRound() {
		// Action 1 is the fall; onCycleMiss stopped the cycling sound.
		if (animation.currentAction == 1) {
			SoundManager.playSound(Constants.cycling);
		}
		animation.setAction(0, false, -1);
	}

	/** Falls (the action, with the fall sound) and counts a miss on the board, unless already down. */
	private void fall(int action, int loops, ScoreBoard board) {
		// Already in that action: repeated misses while down count once.
		if (animation.currentAction != action) {
			animation.setAction(action, true, loops);
			SoundManager.playSound(Constants.fallOnCarpet);
			board.recordMiss();
		}
	}

	void onCycleMiss() {
		SoundManager.stopSound(Constants.cycling);
		fall(1, -1, GameScene.cyclingScore);
	}

	void onHit() {
		animation.setAction(1, true, 1);
		GameScene.pullupsScore.recordScore();
	}

	void onMiss() {
		fall(2, -1, GameScene.pullupsScore);
	}

	void onTapTimeout() {
		animation.setAction(0, true, -1);
	}

	/** The marker is in the middle of the bar: the pet runs to the looping treadmill sound and scores a point a second. */
	void enableTreadmill() {
		if (!Treadmill.running && GameScene.sceneId == 6) {
			Treadmill.running = true;
			// runFrames restarts at 0 on each start, so the first point comes 25 calls later.
			runFrames = 0;
			animation.setAction(0, true, -1);
			SoundManager.playSound(Constants.treadmill);
		}
		// A point at runFrames 25, 50, 75 and so on while running.
		if (Treadmill.running && ++runFrames % 25 == 0) {
			GameScene.treadmillScore.recordScore();
		}
	}

	/** The marker is off the middle: the running pet stumbles, a miss. */
	void disableTreadmill() {
		if (Treadmill.running) {
			Treadmill.running = false;
			// The looping sound stops before the stumble and its fall sound.
			SoundManager.stopSound(Constants.treadmill);
			fall(1, -1, GameScene.treadmillScore);
		}
	}

	/** Skipping: a tap while the rope is under the feet (GameScene's pedalPhase) scores, any other tap misses. */
	public void onPress(int x, int y) {
		// Only while skipping and upright; taps at or left of 30% of the width are ignored (72 on
		// a 240-wide screen).
		if (actions == SKIPPING && animation.currentAction == 0 && x > Screen.width * 0.3F) {
			if (GameScene.pedalPhase) {
				GameScene.skippingScore.recordScore();
			} else {
				fall(1, 1, GameScene.skippingScore);
			}
		}
	}
}
