/*
 * Holds static references to game bitmaps and image arrays, with a load method and an unload
 * method for each scene; unloading sets fields back to null. getPlayerStates serves player frame
 * sets from assetCache, keyed by the paths in playerStatePaths, and counts how often each set is
 * requested. When a load runs out of memory, it evicts the least-used set, clears that set from
 * the pet's animation frames, and retries. assetCache and playerStatePaths must be assigned before
 * getPlayerStates is called. loadKitchenAssets also replaces every registered sound with the
 * kitchen sounds.
 */
package unnamed;

import com.renderedideas.platform.Bitmap;
import com.renderedideas.platform.Frame;
import com.renderedideas.platform.GameImage;
import com.renderedideas.platform.ObjectMap;

public final class Assets {
    /**
     * Maps each player state path to a PlayerStateEntry; getPlayerStates casts every value to that
     * type, so nothing else may be stored here.
     */
    public static ObjectMap assetCache;
    public static int buttonSize;
    public static Bitmap backButton, arrowButton, kitchenSprite, kitchenOverlay, kitchenItem, kitchenIcon, readyFood, nonEdibleFood, chilli;
    public static Bitmap bathroomBackground, shower, brushButton, shampooButton, shampoo, shampooTilt, shampooDrop, brush, brushImage, soapButton,
            showerButton, soap, bubble, duckButton;
    public static Bitmap[] brushFrames, shampooFrames, soapFrames, bubbleFrames;
    public static GameImage trailDot, scoreIcon, catchImage, cyclingTargetImage;
    public static Bitmap bedroomBackground, lightsOffOverlay, alarmClock, hornButton, gramophone, shadowEvil, shadowButton, airhorn, horn, horn2,
            alarm, alarm2, notes1, notes2;
    public static Bitmap gymBackground, gamesButton, cyclingButton, pullupButton, skippingButton, treadmillButton, gamesPanel, scoreBoard, grayPanel;
    public static Bitmap cyclingGui, cycle, cyclingDigits, cyclingMarker, cyclingDigitsAlt, hookImage, hookShadowImage;
    public static Bitmap pullupBar, pullupsGui, pullupsDigits, pullupsDigitsAlt, pullupsBar, loadingSprite, loadingIndicatorImage, loadingBarImage,
            tutorialArrow;
    public static Bitmap treadmillBack, treadmillBar, treadmillFront, logoImage;
    /**
     * Indexed by the stateIndex passed to getPlayerStates; each entry is both the load path and
     * the cache key.
     */
    public static String[] playerStatePaths;
    public static int playerStateCount;
    public static Bitmap livingRoomImage;
    public static Bitmap mikeButtonImage;
    public static Bitmap settingButtonImage;
    public static Bitmap bedroomButtonImage;
    public static Bitmap showerButtonImage;
    public static Bitmap hungryButtonImage;
    public static Bitmap bathroomImage;
    public static Bitmap toiletImage;
    public static Bitmap bathtubImage;
    public static Bitmap backButtonImage;
    public static Bitmap showerHeadImage;
    public static Bitmap[] animationFrames;
    public static Bitmap bedImage;
    public static Bitmap pillowImage;
    public static Bitmap wardrobeImage;
    public static Bitmap[] hungryFrames;
    public static Bitmap deskImage;
    public static Bitmap deskLampImage;
    public static Bitmap chairImage;
    public static Bitmap[] chewFrames;
    public static Bitmap tableImage;
    public static Bitmap doorImage;
    public static Bitmap kitchenBackgroundImage;
    public static Bitmap kitchenTableImage;
    public static Bitmap plateButtonImage;
    public static Bitmap windowImage;
    public static Bitmap repeatButtonImage;
    public static Bitmap gymMatImage;
    public static Bitmap closeButtonImage;
    public static Bitmap dumbbellImage;
    public static Bitmap gymButtonImage;
    public static Bitmap treadmillImage;
    public static Bitmap punchingBagImage;
    public static Bitmap barbellImage;
    public static Bitmap pullUpBarImage;
    public static Bitmap mirrorImage;
    public static Bitmap towelImage;
    public static Bitmap soapImage;
    public static Bitmap wrongCrossImageAlt;
    public static Bitmap fridgeDoorImage;
    public static Bitmap plateStackImage;
    public static Bitmap spoonImage;
    public static Bitmap forkImage;
    public static Bitmap knifeImage;
    public static Bitmap wrongCrossImage;
    public static Bitmap cupImage;
    public static Bitmap pillImage;
    public static Bitmap foodImage;
    public static Bitmap trashImage;
    public static Bitmap dishwasherImage;
    public static Bitmap fridgeImage;
    public static Bitmap sinkImage;
    public static Bitmap cupboardImage;
    public static Bitmap sofaImage;
    public static Bitmap lampImage;
    public static Bitmap ovenImage;
    public static Bitmap rugImage;
    public static Bitmap stoveImage;
    public static Bitmap sideTableImage;
    public static Bitmap sideBoardImage;
    public static Bitmap counterImage;
    public static Bitmap tvImage;
    public static Bitmap radioImage;
    public static Bitmap bookshelfImage;
    public static Bitmap clockImage;
    public static Bitmap microwaveImage;
    public static Bitmap stoveTopImage;
    public static Bitmap spareImage;

    /**
     * Returns the cached frames and increments their use count, or loads them and caches them with
     * a count of 1. Returns null only when memory runs out and nothing is left to evict.
     * stateIndex must be a valid index into playerStatePaths.
     */
    public static Frame[] getPlayerStates(int stateIndex) {
        PlayerStateEntry entry;
        if (assetCache.get(playerStatePaths[stateIndex]) != null) {
            entry = (PlayerStateEntry) assetCache.get(playerStatePaths[stateIndex]);
            entry.useCount++;
            return entry.states;
        }
        // When memory runs out the least used cached states are evicted and loading is retried
        while (true) {
            // Free memory before the load, kept only so the bytes used can be printed afterwards.
            long loadStart = Runtime.getRuntime().freeMemory();
            Frame[] loadedStates;
            try {
                System.out.println("playerStatePath[stateIndex]  " + playerStatePaths[stateIndex]);
                loadedStates = Frame.loadAll(playerStatePaths[stateIndex]);
                // New entries start at a use count of 1, so a set that was loaded once and never
                // asked for again is among the first to be evicted.
                assetCache.put(playerStatePaths[stateIndex], new PlayerStateEntry(loadedStates, 1));
                System.out.println("Loaded: " + playerStatePaths[stateIndex]);
                System.out.println("Used :" + (loadStart - Runtime.getRuntime().freeMemory()));
                return loadedStates;
            } catch (OutOfMemoryError error) {
                System.out.println("Memory full, trying to replace player states" + assetCache.keys().length);
                // Starts as a large sentinel, and the strict < keeps the first key scanned when
                // counts tie. Example: counts a=3, b=1, c=1, scanned in that order, pick b.
                int leastUseCount = 99999999;
                String lowestKey = null;
                Object[] allKeys = assetCache.keys();

                int k;
                for (k = 0; k < allKeys.length; k++) {
                    entry = (PlayerStateEntry) assetCache.get(allKeys[k]);
                    if (entry.useCount < leastUseCount) {
                        leastUseCount = entry.useCount;
                        lowestKey = (String) allKeys[k];
                    }
                }

                // The key stays null when the cache is empty, or when every count is at least the
                // sentinel; the caller then gets no frames.
                if (lowestKey == null) {
                    System.out.println("COULD NOT LOAD PLAYER FRAMES(PLAYER DICTIONARY ALREADY EMPTY)");
                    return null;
                }

                loadStart = Runtime.getRuntime().freeMemory();
                // Removes the entry through the map's underlying table and keeps the removed entry
                // so its frames can be matched against the pet's animation.
                PlayerStateEntry removedEntry = (PlayerStateEntry) assetCache.table.remove(lowestKey);

                // The pet's animation may still hold the evicted Frame[] array. The first slot
                // that refers to the same array is set to null so it no longer keeps that memory
                // reachable; later slots are not checked.
                for (k = 0; k < Pet.instance.animation.frames.length; k++) {
                    if (Pet.instance.animation.frames[k] == removedEntry.states) {
                        Pet.instance.animation.frames[k] = null;
                        break;
                    }
                }

                // Requests a collection before the enclosing while loop tries the load again. Each
                // failed attempt evicts one more entry until the load succeeds or the cache is
                // empty.
                System.gc();
                System.out.println("Freed :" + (loadStart - Runtime.getRuntime().freeMemory()));
            }
        }
    }

    /**
     * Can be called more than once, since it returns early once assetCache is null. Afterwards,
     * getPlayerStates would throw a NullPointerException until both assetCache and
     * playerStatePaths are assigned again.
     */
    public static void clearPlayerStates() {
        if (assetCache == null) {
            return;
        }
        assetCache.table.clear();
        assetCache = null;
        playerStatePaths = null;
    }

    /**
     * One try covers every load. If a load fails, the images before it stay assigned and the ones
     * after it keep their previous values.
     */
    public static void loadCommonButtons() {
        try {
            livingRoomImage = new Bitmap("images/Living_Room.png");
            settingButtonImage = new Bitmap("images/buttons/setting.png");
            mikeButtonImage = new Bitmap("images/buttons/mikebutton.png");
            bedroomButtonImage = new Bitmap("images/buttons/bedroom.png");
            showerButtonImage = new Bitmap("images/buttons/shower.png");
            closeButtonImage = new Bitmap("images/buttons/closeButton.png");
            hungryButtonImage = new Bitmap("images/buttons/hungry.png");
            gymButtonImage = new Bitmap("images/buttons/gym.png");
        } catch (Exception error) {
            error.printStackTrace();
        }
    }

    /**
     * Drops the references so the bitmaps can be collected once nothing else refers to them.
     */
    public static void unloadCommonButtons() {
        livingRoomImage = null;
        mikeButtonImage = null;
        settingButtonImage = null;
        bedroomButtonImage = null;
        showerButtonImage = null;
        hungryButtonImage = null;
        closeButtonImage = null;
    }

    /**
     * Bitmaps load outside the try, so their exceptions reach the caller. Sound errors are only
     * printed.
     */
    public static void loadKitchenAssets() {
        kitchenBackgroundImage = new Bitmap("images/kitchen/bg.png");
        kitchenTableImage = new Bitmap("images/kitchen/table.png");
        backButton = new Bitmap("images/buttons/back.png");
        arrowButton = new Bitmap("images/buttons/forward.png");
        repeatButtonImage = new Bitmap("images/buttons/repeat.png");
        plateButtonImage = new Bitmap("images/buttons/plate.png");
        wrongCrossImage = new Bitmap("images/wrongCross.png");

        try {
            // All previous sounds are removed before the kitchen sounds are added, so sounds from
            // the last scene do not stay registered.
            SoundManager.removeAllSounds();
            System.out.println("removed all sounds from KITCHEN");
            SoundManager.addSound(Constants.THROW, 100,
                "/Audio/brokenPlate.wav", 1);
            SoundManager.addSound(Constants.swallow, 100,
                "/Audio/swallow.wav", 1);
            SoundManager.addSound(Constants.chewing, 100,
                "/Audio/chewing.wav", 1);
        } catch (Exception error) {
            error.printStackTrace();
        }
    }

    public static void unloadKitchenAppliances() {
        dishwasherImage = null;
        fridgeImage = null;
        stoveTopImage = null;
    }

    public static void unloadKitchenCounters() {
        sinkImage = null;
        cupboardImage = null;
        ovenImage = null;
        microwaveImage = null;
    }

    public static void unloadKitchenDecor() {
        tvImage = null;
        sofaImage = null;
        lampImage = null;
        rugImage = null;
        clockImage = null;
    }

    public static void unloadCycling() {
        // The chained assignment sets every listed field to null in a single statement.
        cyclingGui = cycle = cyclingDigits = cyclingMarker = cyclingDigitsAlt = hookImage = hookShadowImage = null;
        catchImage = cyclingTargetImage = null;
    }

    public static void unloadPullups() {
        pullupBar = pullupsGui = pullupsDigits = pullupsDigitsAlt = pullupsBar = null;
        loadingSprite = loadingIndicatorImage = loadingBarImage = tutorialArrow = null;
    }

    public static void unloadTreadmill() {
        treadmillBack = treadmillBar = treadmillFront = treadmillImage = null;
    }

    /**
     * Loaded on its own, apart from the scene loaders, so the logo can be shown before the other
     * assets exist.
     */
    public static void loadLogoAssets() {
        logoImage = new Bitmap("company_logo.png");
    }
}
