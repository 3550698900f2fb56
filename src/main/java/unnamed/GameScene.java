/*
 * Runs the pet game's main play screen: a hall with the living-room image, plus a bathroom,
 * kitchen, bedroom, gym and a game-complete view, all chosen by the static sceneId. A switch goes
 * through changeScene, which empties GameEngine.objects, unloads the room being left and raises
 * the loading flag. The next update then loads the new room's bitmaps and sounds, builds its
 * HitSprite buttons and spawns its objects, while paint moves a loading bar up to 100. Taps, drags
 * and keys are routed by sceneId to room handlers that set static flags shared with Pet,
 * GameEngine, ScoreBoard and the effect classes, then passed on to the GameEngine.
 */
package unnamed;

import com.renderedideas.platform.Bitmap;
import com.renderedideas.platform.GameImage;
import com.renderedideas.platform.GameMIDlet;
import com.renderedideas.platform.Settings;
import com.renderedideas.platform.Utility;

import javax.microedition.lcdui.Graphics;

/**
 * Holds the buttons, layout points and mode flags of every room side by side. A room's HitSprites
 * are created the first time update loads that room and rebuilt on each later load, so code for
 * one room may only rely on the buttons of the scene held in sceneId.
 */
public final class GameScene extends Screen2 {
    /**
     * True while the bathroom duck toy is out; the duck button toggles it, and while it is set the
     * bath tools and the tub-area tap do nothing.
     */
    static boolean duckActive;
    static boolean scribbleFlag;
    /**
     * True from changeScene until paint's loading bar reaches 100; while it is set, paint draws
     * only the bar and every pointer handler returns at once.
     */
    private static boolean loading;
    /**
     * Loading bar image, loaded once in the constructor; paint centres it and covers the part not
     * yet loaded.
     */
    private Bitmap loadingBar;
    /**
     * Per-room need flags: while any of them is true the hall buttons blink. The gym, bathroom and
     * bedroom ones are cleared here when the matching care is done (leaving the gym or starting a
     * game, a finished shower, a long enough sleep); nothing in this class sets any of them to
     * true.
     */
    static boolean gymAlert;
    static boolean bathroomAlert;
    static boolean kitchenAlert;
    static boolean bedroomAlert;
    /**
     * Width in pixels of the microphone button image, measured once in the constructor and used as
     * the unit for placing buttons near the screen edges.
     */
    private static int buttonSize;
    /**
     * Current scene: 1 is the hall, 2 the bathroom, 3 the kitchen, 5 the bedroom, 6 the gym and 4
     * the game-complete view. Every switch in this class branches on it, and unloadSceneAssets
     * reads it, so it must still name the old room when that runs.
     */
    public static int sceneId;
    /**
     * Set to 11 at start and whenever the games menu opens, and to 7, 8, 9 or 10 when the
     * treadmill, cycling, pull-ups or skipping game is chosen.
     */
    public static int gameMode;
    /**
     * Picks which bath tool button paint shows: 1001 brush, 1002 shampoo, 1003 soap, 1004 shower.
     * Entering the bathroom sets 1001 and a finished shower sets 0, which shows none.
     */
    public static int bathroomTool;
    /**
     * Engine that owns the scene's game objects; update, paint and the pointer handlers call it
     * after this class has handled its own buttons.
     */
    private GameEngine objectManager;
    /**
     * Horizontal centre used to place the shower image, fixed at half the screen width when the
     * scene is built.
     */
    private float bathroomCenterX = Screen.width * 0.5F;
    private HitSprite mikeButton;
    private HitSprite soundButton;
    private HitSprite bathroomButton;
    private HitSprite kitchenButton;
    private HitSprite exitButton;
    private Point mikePos;
    private Point soundPos;
    private Point bathroomPos;
    private Point kitchenPos;
    private HitSprite brushButton;
    private Point brushPos;
    private Point backPos;
    private Point shampooPos;
    private HitSprite backButton;
    private HitSprite shampooButton;
    private Point showerPos;
    private HitSprite showerButton;
    private Point soapPos;
    private HitSprite soapButton;
    private Point foodPos;
    private HitSprite foodButton;
    private String listenTimeSetting;
    /**
     * How long the pet listens, in milliseconds. It is read once from the saved value in seconds
     * (a saved 3 gives 3000) or set to 5000 when nothing is saved.
     */
    static int listenTime;
    /**
     * blinkOn flips on every twelfth hall update while any alert is set; buttons of alerted rooms
     * are hidden while it is true, so they flash.
     */
    private boolean blinkOn;
    private int blinkCounter;
    /**
     * Toggled by key code 110; while it is true, each update sleeps 500 ms before doing its work.
     */
    private boolean slowMode;
    private Point exitPos;
    /**
     * Set by back() in the hall; the next update asks for confirmation and clears it whatever the
     * answer.
     */
    private boolean exitRequested;
    /**
     * Toggled by each select-key press; while it is true, key releases are sent as drags at the
     * cursor instead of releases.
     */
    private boolean pointerHeld;
    /**
     * Loading bar state in percent: loadTarget is how far the bar may go (15 after changeScene, 50
     * and then 100 as update loads). loadProgress creeps toward it in paint, loadBarWidth is that
     * progress in screen pixels and loadBarCovered is the previous frame's width, where the cover
     * rectangle starts.
     */
    private int loadTarget;
    private int loadProgress;
    private int loadBarWidth;
    private int loadBarCovered;
    /**
     * Cleared by changeScene; the next update loads the room, builds its buttons, spawns its
     * objects and sets it again, so that work runs once per scene change.
     */
    private boolean sceneReady;
    /**
     * Scene id passed to objectManager.spawn when the pending load finishes; every room switch
     * sets it together with changeScene.
     */
    private int nextScene;
    /**
     * Makes the saved listen time be read only once per GameScene, after a successful parse.
     */
    private boolean listenTimeLoaded;
    public static Point panelPos;
    private HitSprite bedroomButton;
    private Point bedroomPos;
    /**
     * Taps on the bedroom light switch since the lights last came on: 1 means the lights are off,
     * and a second tap turns them on and resets it to 0.
     */
    private int lightsTapCount;
    public static Point foodSlotLeft;
    public static Point foodSlotMiddle;
    public static Point foodSlotRight;
    private static Point gymPos;
    private static HitSprite gymButton;
    /**
     * Corners of the tap area near the top of the hall and bedroom. The hit test uses the top-left
     * corner plus and minus the spans to the other corners, not the rectangle the four points
     * enclose.
     */
    private Point areaTopLeft;
    private Point areaBottomLeft;
    private Point areaTopRight;
    private Point areaBottomRight;
    /**
     * Set when the hall tap area is hit; paint then draws a text marker there, and goToHall clears
     * it.
     */
    public static boolean areaTapped;
    private HitSprite gamesButton;
    private Point gamesPos;
    /**
     * True while the gym's games panel and its four game buttons are shown; paint draws the panel
     * and the buttons only then.
     */
    private static boolean gamesMenuOpen;
    private Point cyclingButtonPos;
    private Point pullupButtonPos;
    private Point skippingButtonPos;
    private Point treadmillButtonPos;
    private HitSprite cyclingButton;
    public static HitSprite pullupButton;
    private HitSprite skippingButton;
    private HitSprite treadmillButton;
    private Point gamesPanelPos;
    public static Point scorePosTop;
    private HitSprite alarmButton;
    public static Point scorePosMiddle;
    public static Point scorePosBottom;
    private HitSprite trayButton;
    private Point trayButtonPos;
    private Point alarmPos;
    private HitSprite duckButton;
    private Point duckPos;
    /**
     * Corners of the bathroom tub area; only the top-left point and the spans to the other corners
     * enter the hit test in pointerPressed.
     */
    private Point bathAreaTopLeft;
    private Point bathAreaTopRight;
    private Point bathAreaBottomLeft;
    private Point bathAreaBottomRight;
    public static DuckScreen duckToy;
    private PlateBreak foodTray;
    /**
     * True while the kitchen food tray (a PlateBreak) is in GameEngine.objects; the arrow buttons
     * are painted and answer taps only then.
     */
    public static boolean trayShown;
    public static Point rightArrowPos;
    private HitSprite rightArrow;
    private HitSprite leftArrow;
    public static Point leftArrowPos;
    /**
     * True while a bath tool (brush, shampoo, soap or shower) is in use; it blocks the brush, the
     * tub-area tap and the duck. A finished shower clears it, and so does leaving the bathroom.
     */
    public static boolean bathToolActive;
    private HitSprite hornButton;
    private HitSprite gramophoneButton;
    private Point hornPos;
    private Point gramophonePos;
    private HitSprite shadowButton;
    private Point shadowPos;
    public static boolean shadowActive;
    public static Point bedroomCenterPos;
    private ShadowPuppet shadowPuppet;
    /**
     * Counts how often the bedroom lights were switched back on; it is never reset here, so after
     * the first time it is always positive.
     */
    private int wakeCount;
    private HitSprite airhornSprite;
    private Point airhornPos;
    /**
     * hornActive, musicPlaying, alarmRinging and shadowActive mark the four bedroom activities.
     * Each start tap needs the lights off and the other three inactive, so these taps run only one
     * at a time; a second tap stops the running one, and leaving the bedroom clears all four.
     */
    public static boolean hornActive;
    private static BubbleScreen musicNotes;
    public static boolean musicPlaying;
    private static KitchenSpriteScreen alarmEffect;
    public static boolean alarmRinging;
    private static SplashScene hornEffect;
    /**
     * The four gym mini-game flags. Every branch here that sets one clears the other three, and
     * paint and the score screen test them in a fixed order.
     */
    private static boolean cyclingActive;
    public static boolean treadmillActive;
    public static Point treadmillBarPos;
    public static boolean pullupsActive;
    private static boolean skippingActive;
    /**
     * Position of the last gym press; pointerDragged compares the current x against this one to
     * decide when a drag flips the treadmill.
     */
    private static Point lastTouch;
    /**
     * True from the first treadmill flip of a gym drag until the release, so each touch flips the
     * direction at most once.
     */
    private boolean dragging;
    public static Point pullupsGuiPos;
    private Point pullupBarPos;
    /**
     * Set when the games menu opens or closes or a game starts; cleared only when the gym is left
     * through its back button.
     */
    public static boolean inMiniGame;
    public static Point cyclingGuiPos;
    private Point cyclePos;
    private static Point treadmillImagePos;
    /**
     * Set from the pet's animation frame on gym presses, and cleared when the games menu opens or
     * the gym is left.
     */
    public static boolean pedalPhase;
    /**
     * Scores of the four gym games. Each is created with the key its best score is saved under,
     * and all four are reset whenever a game is chosen, the menu is used or the gym is left.
     */
    public static ScoreBoard skippingScore;
    public static ScoreBoard pullupsScore;
    public static ScoreBoard cyclingScore;
    public static ScoreBoard treadmillScore;
    /**
     * Tutorial arrows and their added flags. Each flag is set once and never cleared, and
     * changeScene empties GameEngine.objects, so an arrow dropped by a scene change is not added
     * again.
     */
    private HintArrow lightsHint;
    private HintArrow buttonsHint;
    private HintArrow gramophoneHint;
    private HintArrow listenHint;
    private HintArrow bathHint;
    private boolean bathHintAdded;
    private boolean buttonsHintAdded;
    private boolean gramophoneHintAdded;
    private boolean lightsHintAdded;
    private boolean listenHintAdded;
    /**
     * Paint frames spent on the game-complete view; after 100 of them the view returns to the gym.
     */
    private int gameCompleteFrames;
    public static Point messagePos;

    public GameScene() {
        try {
            // Loads the microphone button image only to measure it: its width becomes buttonSize
            // for all later layout, and the field is cleared right after.
            Assets.buttonSize = (Assets.mikeButtonImage = new Bitmap("images/buttons/mikebutton.png")).getWidth();
            Assets.mikeButtonImage = null;
            buttonSize = Assets.buttonSize;
            sceneId = 1;
            gameMode = 11;
            objectManager = new GameEngine();
            loadingBar = new Bitmap("loadingBar.png");
            // Gestures stay enabled for as long as this screen lives; unload disables them again.
            GameMIDlet.instance.enableGestures();
            // Positions are fractions of the screen size, cast to int. With a 240x320 screen and
            // buttonSize 40, the three room buttons sit at x 240 - 24 = 216, with y 96, 160 and
            // 224.
            bathroomPos = new Point((int) (Screen.width - buttonSize * 0.6F), (int) (Screen.height * 0.3F));
            bedroomPos = new Point((int) (Screen.width - buttonSize * 0.6F), (int) (Screen.height * 0.5F));
            kitchenPos = new Point((int) (Screen.width - buttonSize * 0.6F), (int) (Screen.height * 0.7F));
            soundPos = new Point((int) (buttonSize * 0.6F), (int) (Screen.height * 0.9F));
            mikePos = new Point((int) (buttonSize * 0.6F), (int) (Screen.height * 0.7F));
            exitPos = new Point((int) (Screen.width * 0.1F), (int) (Screen.height * 0.08F));
            gymPos = new Point((int) (Screen.width * 0.9F), (int) (Screen.height * 0.9F));
            areaTopLeft = new Point((int) (Screen.width * 0.28), (int) (Screen.height * 0.12F));
            areaBottomLeft = new Point((int) (Screen.width * 0.28), (int) (Screen.height * 0.2F));
            areaTopRight = new Point((int) (Screen.width * 0.65), (int) (Screen.height * 0.14F));
            areaBottomRight = new Point((int) (Screen.width * 0.65), (int) (Screen.height * 0.2F));
            panelPos = new Point((int) (Screen.width * 0.6F), (int) (Screen.height * 0.58F));
            brushPos = new Point((int) (Screen.width - buttonSize * 0.6F), (int) (Screen.height * 0.2F));
            bathAreaBottomLeft = new Point((int) (Screen.width * 0.28), (int) (Screen.height * 0.7F));
            // buttonSize / 2 is integer division; with width 240 and buttonSize 40, backPos is (48
            // - 20, 20) = (28, 20).
            backPos = new Point((int) (Screen.width * 0.2 - buttonSize / 2), buttonSize / 2);
            foodSlotLeft = new Point((int) (Screen.width * 0.175), (int) (Screen.height * 0.58));
            foodSlotMiddle = new Point((int) (Screen.width * 0.5), (int) (Screen.height * 0.58));
            foodSlotRight = new Point((int) (Screen.width * 0.85), (int) (Screen.height * 0.58));
            trayButtonPos = new Point((int) (Screen.width * 0.97 - buttonSize / 2), (int) (Screen.height * 0.8 - buttonSize / 2));
            foodPos = new Point((int) (Screen.width * 0.2 - buttonSize / 2), (int) (Screen.height * 0.8 - buttonSize / 2));
            gamesPos = new Point((int) (Screen.width * 0.2 - buttonSize / 2), (int) (Screen.height * 0.3F));
            gamesPanelPos = new Point((int) (Screen.width * 0.03), (int) (Screen.height * 0.3));
            cyclingButtonPos = new Point((int) (Screen.width * 0.2 - buttonSize / 2), (int) (Screen.height * 0.76F));
            pullupButtonPos = new Point((int) (Screen.width * 0.2 - buttonSize / 2), (int) (Screen.height * 0.53F));
            skippingButtonPos = new Point((int) (Screen.width * 0.2 - buttonSize / 2), (int) (Screen.height * 0.64F));
            treadmillButtonPos = new Point((int) (Screen.width * 0.2 - buttonSize / 2), (int) (Screen.height * 0.42F));
            treadmillBarPos = new Point((int) (0.05F * Screen.width), (int) (0.92F * Screen.height));
            scorePosTop = new Point((int) (Screen.width - buttonSize * 1.2F), (int) (Screen.height * 0.03F));
            scorePosMiddle = new Point((int) (Screen.width - buttonSize * 1.2F), (int) (Screen.height * 0.073F));
            scorePosBottom = new Point((int) (Screen.width - buttonSize * 1.2F), (int) (Screen.height * 0.12F));
            pullupBarPos = new Point((int) (Screen.width * 0.01), (int) (Screen.height * 0.1F));
            pullupsGuiPos = new Point((int) (Screen.width * 0.75), (int) (Screen.height * 0.6F));
            cyclingGuiPos = new Point((int) (0.05F * Screen.width), (int) (0.9F * Screen.height));
            // The y factor is so small that it truncates to 0 on any usual screen height, so the
            // cycle image is drawn against the top edge.
            cyclePos = new Point((int) (0.028F * Screen.width), (int) (1.9e-05F * Screen.height));
            gramophonePos = new Point(Screen.width - buttonSize / 2, (int) (Screen.height * 0.5));
            alarmPos = new Point((int) (buttonSize * 0.5F), (int) (Screen.height * 0.58));
            hornPos = new Point((int) (Screen.width * 0.2 - buttonSize / 2), (int) (Screen.height * 0.92));
            shadowPos = new Point((int) (Screen.width * 0.2 - buttonSize / 2), (int) (Screen.height * 0.8));
            messagePos = new Point((int) (Screen.width * 0.6), (int) (Screen.height * 0.48));
            // Shampoo and shower reuse the bathroom and kitchen Point objects themselves, so
            // moving one of those points moves both buttons that use it.
            shampooPos = bathroomPos;
            soapPos = new Point((int) (Screen.width - buttonSize * 0.6F), (int) (Screen.height * 0.6F));
            showerPos = kitchenPos;
            bathAreaTopLeft = new Point((int) (Screen.width * 0.28), (int) (Screen.height * 0.5F));
            bathAreaTopRight = new Point((int) (Screen.width * 0.48), (int) (Screen.height * 0.5F));
            bathAreaBottomRight = new Point((int) (Screen.width * 0.48), (int) (Screen.height * 0.7F));
            rightArrowPos = new Point((int) (Screen.width * 0.97 - buttonSize / 2), (int) (Screen.height * 0.5 - buttonSize / 2));
            leftArrowPos = new Point((int) (Screen.width * 0.2 - buttonSize / 2), (int) (Screen.height * 0.5 - buttonSize / 2));
            duckPos = new Point((int) (Screen.width - buttonSize * 0.6F), (int) (Screen.height * 0.1F));
            bedroomCenterPos = new Point((int) (Screen.width * 0.5F), (int) (Screen.height * 0.7F));
            airhornPos = new Point((int) (Screen.width * 0.4 - buttonSize / 2), (int) (Screen.height * 0.4));
            // Starts the hall the same way a later return does: changeScene(1) raises loading and
            // clears sceneReady, so the first update loads the hall while the first paints show
            // the loading bar.
            goToHall();
            nextScene = 1;
            lastTouch = new Point();
            // Each ScoreBoard gets the settings key its best score is kept under; the gym code
            // passes the same keys to saveBest.
            skippingScore = new ScoreBoard("skippingHighScore");
            pullupsScore = new ScoreBoard("pullupsHighScore");
            cyclingScore = new ScoreBoard("cyclingHighScore");
            treadmillScore = new ScoreBoard("treadmillHighScore");
        } catch (Exception e) {
            // Any failure is only printed; the fields after the failing line keep their defaults,
            // which are null for the objects.
            e.printStackTrace();
        }
    }

    /**
     * Runs once per frame. It finishes a pending scene load, handles a quit request, adds tutorial
     * hints and runs the room checks, then steps the GameEngine. Exceptions are printed and the
     * next frame tries again.
     */
    public final void update() {
        try {
            // The cursor updates first, so key-driven movement is current before anything below
            // reads Cursor.position.
            Cursor.update();
            if (!sceneReady) {
                // changeScene already unloaded the room being left, and sceneId now names the new
                // one, so this call clears that room's Assets fields before they are loaded again.
                unloadSceneAssets();
                // load the images and sounds of the current scene
                switch (sceneId) {
                    case 1:
                        System.out.println("LOAD ITEMS CALLED FROM HALL");
                        Pet.instance.loadHall();
                        // loadTarget moves to 50 and then to 100 within this one call; paint moves
                        // loadProgress toward whatever target it finds, so the bar keeps creeping
                        // until it reaches 100.
                        loadTarget = 50;
                        Assets.loadCommonButtons();
                        SoundManager.loadHallSounds();
                        loadTarget = 100;
                        break;
                    case 2:
                        Pet.instance.loadBathroom();
                        loadTarget = 50;
                        Assets.bathroomBackground = new Bitmap("images/bathroom/bg.png");
                        Assets.shower = new Bitmap("images/bathroom/shower.png");
                        Assets.brushButton = new Bitmap("images/buttons/brush.png");
                        Assets.backButton = new Bitmap("images/buttons/back.png");
                        Assets.shampooButton = new Bitmap("images/buttons/petShampoo.png");
                        Assets.shampoo = new Bitmap("images/bathroom/shampoo.png");
                        Assets.shampooTilt = new Bitmap("images/bathroom/shampooTilt.png");
                        Assets.shampooDrop = new Bitmap("images/bathroom/shampooDrop.png");
                        // brush and brushImage point to one bitmap, and below bubble and trailDot
                        // share one GameImage; unloadSceneAssets later clears brush and bubble but
                        // leaves the other names holding the image.
                        Assets.brushImage = Assets.brush = new Bitmap("images/bathroom/brush.png");
                        Assets.soapButton = new Bitmap("images/buttons/soap.png");
                        Assets.showerButton = new Bitmap("images/buttons/shower.png");
                        Assets.soap = new Bitmap("images/bathroom/soap.png");
                        Assets.bubble = Assets.trailDot = new GameImage("images/bathroom/bubble.png");
                        Assets.duckButton = new Bitmap("images/buttons/duck");
                        // Animation frame arrays built from the single bitmaps above: the brush
                        // and the soap have one frame each, and the shampoo has upright and tilted
                        // frames.
                        Assets.brushFrames = new Bitmap[]{Assets.brush};
                        Assets.shampooFrames = new Bitmap[]{Assets.shampoo, Assets.shampooTilt};
                        Assets.bubbleFrames = Assets.soapFrames = new Bitmap[]{Assets.soap};
                        SoundManager.loadBathroomSounds();
                        loadTarget = 100;
                        break;
                    case 3:
                        Pet.instance.loadKitchen();
                        loadTarget = 50;
                        Assets.loadKitchenAssets();
                        loadTarget = 100;
                        break;
                    case 5:
                        System.out.println("LOAD ITEMS CALLED FROM NEWBEDROOM");
                        Pet.instance.loadBedroom();
                        loadTarget = 50;
                        Assets.bedroomBackground = new Bitmap("images/Bedroom.png");
                        Assets.backButton = new Bitmap("images/buttons/back.png");
                        Assets.lightsOffOverlay = new Bitmap("images/lightsOff");
                        Assets.alarmClock = new Bitmap("images/alarmClock.png");
                        Assets.hornButton = new Bitmap("images/buttons/horn");
                        Assets.gramophone = new Bitmap("images/gramophone");
                        Assets.shadowEvil = new Bitmap("images/shadowEvil.png");
                        Assets.shadowButton = new Bitmap("images/buttons/Shadow");
                        Assets.airhorn = new Bitmap("images/airhorn");
                        Assets.horn = new Bitmap("images/horn");
                        Assets.horn2 = new Bitmap("images/horn2");
                        Assets.alarm = new Bitmap("images/alarm");
                        Assets.alarm2 = new Bitmap("images/alarm2");
                        Assets.notes1 = new Bitmap("images/notes1");
                        Assets.notes2 = new Bitmap("images/notes2");
                        SoundManager.loadBedroomSounds();
                        loadTarget = 100;
                        break;
                    case 6:
                        Pet.instance.loadGym();
                        loadTarget = 50;
                        Assets.backButton = new Bitmap("images/buttons/back.png");
                        Assets.gymBackground = new Bitmap("images/gym/Bg.png");
                        Assets.gamesButton = new Bitmap("images/buttons/MoreGames/games.png");
                        Assets.cyclingButton = new Bitmap("images/buttons/MoreGames/cycling.png");
                        Assets.pullupButton = new Bitmap("images/buttons/MoreGames/pullUp.png");
                        Assets.skippingButton = new Bitmap("images/buttons/MoreGames/skipping.png");
                        Assets.treadmillButton = new Bitmap("images/buttons/MoreGames/tredmill.png");
                        Assets.gamesPanel = new Bitmap("images/buttons/MoreGames/glass.png");
                        Assets.scoreBoard = Assets.scoreIcon = new GameImage("images/buttons/scoreBoard.png");
                        Assets.grayPanel = new Bitmap("images/play/grayPanel.png");
                        loadTarget = 71;
                        loadTarget = 100;
                        break;
                    default:
                        break;
                }
                // create the buttons of the current scene
                switch (sceneId) {
                    case 1:
                        mikeButton = new HitSprite(mikePos.x, mikePos.y, Assets.mikeButtonImage);
                        soundButton = new HitSprite(soundPos.x, soundPos.y, Assets.settingButtonImage);
                        bedroomButton = new HitSprite(bedroomPos.x, bedroomPos.y, Assets.bedroomButtonImage);
                        bathroomButton = new HitSprite(bathroomPos.x, bathroomPos.y, Assets.showerButtonImage);
                        kitchenButton = new HitSprite(kitchenPos.x, kitchenPos.y, Assets.hungryButtonImage);
                        exitButton = new HitSprite(exitPos.x, exitPos.y, Assets.closeButtonImage);
                        gymButton = new HitSprite(gymPos.x, gymPos.y, Assets.gymButtonImage);
                        break;
                    case 2:
                        brushButton = new HitSprite(brushPos.x, brushPos.y, Assets.brushButton);
                        backButton = new HitSprite(backPos.x, backPos.y, Assets.backButton);
                        shampooButton = new HitSprite(shampooPos.x, shampooPos.y, Assets.shampooButton);
                        soapButton = new HitSprite(soapPos.x, soapPos.y, Assets.soapButton);
                        showerButton = new HitSprite(showerPos.x, showerPos.y, Assets.showerButton);
                        duckButton = new HitSprite(duckPos.x, duckPos.y, Assets.duckButton);
                        break;
                    case 3:
                        backButton = new HitSprite(backPos.x, backPos.y, Assets.backButton);
                        foodButton = new HitSprite(foodPos.x, foodPos.y, Assets.repeatButtonImage);
                        trayButton = new HitSprite(trayButtonPos.x, trayButtonPos.y, Assets.plateButtonImage);
                        rightArrow = new HitSprite(rightArrowPos.x, rightArrowPos.y, Assets.arrowButton);
                        leftArrow = new HitSprite(leftArrowPos.x, leftArrowPos.y, Assets.arrowButton);
                        break;
                    case 5:
                        backButton = new HitSprite(backPos.x, backPos.y, Assets.backButton);
                        alarmButton = new HitSprite(alarmPos.x, alarmPos.y, Assets.alarmClock);
                        hornButton = new HitSprite(hornPos.x, hornPos.y, Assets.hornButton);
                        gramophoneButton = new HitSprite(gramophonePos.x, gramophonePos.y, Assets.gramophone);
                        shadowButton = new HitSprite(shadowPos.x, shadowPos.y, Assets.shadowButton);
                        airhornSprite = new HitSprite(airhornPos.x, airhornPos.y, Assets.airhorn);
                        break;
                    case 6:
                        backButton = new HitSprite(backPos.x, backPos.y, Assets.backButton);
                        gamesButton = new HitSprite(gamesPos.x, gamesPos.y, Assets.gamesButton);
                        cyclingButton = new HitSprite(cyclingButtonPos.x, cyclingButtonPos.y, Assets.cyclingButton);
                        pullupButton = new HitSprite(pullupButtonPos.x, pullupButtonPos.y, Assets.pullupButton);
                        skippingButton = new HitSprite(skippingButtonPos.x, skippingButtonPos.y, Assets.skippingButton);
                        treadmillButton = new HitSprite(treadmillButtonPos.x, treadmillButtonPos.y, Assets.treadmillButton);
                        break;
                    default:
                        break;
                }
                // Spawns the new room's objects, then marks the room ready so this block runs only
                // once per changeScene.
                objectManager.spawn(nextScene);
                sceneReady = true;
            }
            if (exitRequested) {
                // showConfirm returns whether the player agreed. The flag is cleared after either
                // answer, so the question is asked once per back press in the hall.
                if (Utility.showConfirm("Exit", "Quit Game?")) {
                    GameMIDlet.instance.exit();
                }
                exitRequested = false;
            }
            if (slowMode) {
                System.out.println("sloowwwwww...");
                Utility.sleep(500);
            }
            // The listen hint is added on the first update, which follows the constructor's hall
            // load, so it appears in the hall.
            if (!listenHintAdded) {
                listenHint = new HintArrow((int) (Screen.width * 0.55), areaBottomRight.y - 5);
                GameEngine.objects.add(listenHint);
                listenHintAdded = true;
            }
            switch (sceneId) {
                case 1:
                    try {
                        if (!listenTimeLoaded) {
                            // Reads the listen time saved in seconds. A value that does not parse
                            // throws before listenTimeLoaded is set, so the read is tried again on
                            // the next update.
                            listenTimeSetting = Settings.get("catListemTime");
                            if (listenTimeSetting != null) {
                                listenTime = Integer.parseInt(listenTimeSetting) * 1000;
                            } else {
                                listenTime = 5000;
                            }
                            listenTimeLoaded = true;
                        }
                        // blink the buttons of rooms that need a visit
                        if (gymAlert || bathroomAlert || kitchenAlert || bedroomAlert) {
                            // blinkCounter counts up to 11 and the next call flips blinkOn, so the
                            // flip comes every twelfth update; with all alerts off the counter
                            // stays where it stopped.
                            if (blinkCounter > 10) {
                                blinkOn = !blinkOn;
                                blinkCounter = 0;
                            } else {
                                blinkCounter++;
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 2:
                    // The bath hint is added on the first bathroom update and never again for this
                    // GameScene.
                    if (!bathHintAdded) {
                        bathHint = new HintArrow((int) (Screen.width * 0.4), (int) (Screen.height * 0.6));
                        GameEngine.objects.add(bathHint);
                        bathHintAdded = true;
                    }
                    // Ending.ended and StreakEffect.active are set by other objects, and both
                    // together end the bath. Entering the bathroom clears Ending.ended, so each
                    // visit needs a new ending.
                    if (Ending.ended && StreakEffect.active) {
                        // the lather is washed away: the shower stops and the bath counts
                        StreakEffect.active = bathToolActive = false;
                        GameEngine.sceneDone = true;
                        bathroomTool = 0;
                        SoundManager.stopSound(Constants.shower);
                        Pet.instance.stopActions();
                        // Stores the current time as the last bath time on the pet's clock.
                        Pet.clock.setLastBathTime(System.currentTimeMillis());
                        bathroomAlert = false;
                    }
                    break;
                case 5:
                    if (!lightsHintAdded) {
                        lightsHint = new HintArrow((int) (Screen.width * 0.5), areaBottomRight.y - 5);
                        GameEngine.objects.add(lightsHint);
                        lightsHintAdded = true;
                    }
                    // This check runs before the gramophone check below, so the buttons hint comes
                    // at least one update after the gramophone hint. Lights off adds the
                    // gramophone hint; once music plays, both it and the lights hint are removed
                    // and the buttons hint is added.
                    if (lightsHintAdded && Pet.lightsOff && !buttonsHintAdded && gramophoneHintAdded && musicPlaying) {
                        GameEngine.objects.remove(lightsHint);
                        GameEngine.objects.remove(gramophoneHint);
                        buttonsHint = new HintArrow((int) (Screen.width * 0.2), (int) (Screen.height * 0.55));
                        GameEngine.objects.add(buttonsHint);
                        buttonsHintAdded = true;
                    }
                    // The gramophone hint appears on the first bedroom update with the lights off,
                    // and only once per GameScene.
                    if (!gramophoneHintAdded && Pet.lightsOff) {
                        GameEngine.objects.remove(buttonsHint);
                        gramophoneHint = new HintArrow((int) (Screen.width * 0.8), (int) (Screen.height * 0.5));
                        GameEngine.objects.add(gramophoneHint);
                        gramophoneHintAdded = true;
                    }
                    break;
                default:
                    break;
            }
            // The engine steps last, after this scene has updated its flags for the frame.
            objectManager.update();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Draws either the loading bar or the current room, in layers: background and room GUI,
     * GameEngine objects, overlays and score boards, then buttons, and the cursor on top in both
     * cases. The float parameter is not used here.
     */
    public final void paint(Graphics graphics, float f) {
        if (loading) {
            Bitmap.fillRect(graphics, 0, 0, Screen.width, Screen.height, "CCED6B");
            if (loadProgress < loadTarget) {
                // Progress rises by one percent of the screen width per frame, so on a 240-pixel
                // screen it climbs 2 per frame and needs 50 frames to go from 0 to 100. The step
                // is at least 1 only when the screen is 100 or more pixels wide.
                loadProgress += (int) (Screen.width * 0.01);
            }
            // Example: width 240 and progress 20 give loadBarWidth 240 * 20 / 100 = 48 pixels.
            loadBarWidth = (int) (Screen.width * loadProgress / 100.0F);
            int barX = (int) (Screen.width * 0.5) - loadingBar.getWidth() / 2;
            int barY = (int) (Screen.height * 0.7) - loadingBar.getHeight() / 2;
            Bitmap.drawBitmap(graphics, loadingBar, barX, barY);
            // cover the part of the bar that is not loaded yet
            Bitmap.fillRect(graphics, barX + loadBarCovered, barY, loadingBar.getWidth() - loadBarCovered, loadingBar.getHeight(), 0, 0, 102);
            // The cover starts at the previous frame's width, so the revealed part of the bar lags
            // the progress by one frame; changeScene resets it to 0 for each new load.
            loadBarCovered = loadBarWidth;
            // Reaching 100 ends loading and reports to Utility that loading has finished, matching
            // the onLoadingStarted call in changeScene.
            if (loadProgress >= 100) {
                loading = false;
                loadTarget = 0;
                Utility.onLoadingFinished();
            }
        } else {
            switch (sceneId) {
                case 1:
                    Bitmap.drawBitmap(graphics, Assets.livingRoomImage, 0, 0);
                    break;
                case 2:
                    Bitmap.drawBitmap(graphics, Assets.bathroomBackground, 0, 0);
                    // The shower is drawn left of centre by a fifth of its own width: with width
                    // 240 and a 100-pixel image, x = 120 - 20 = 100.
                    Bitmap.drawBitmap(graphics, Assets.shower, (int) (bathroomCenterX - Assets.shower.getWidth() * 0.2), 0);
                    break;
                case 3:
                    Bitmap.drawBitmap(graphics, Assets.kitchenBackgroundImage, 0, 0);
                    // The tray arrows are drawn under the engine's objects and only while the tray
                    // is shown.
                    if (trayShown) {
                        rightArrow.paint(graphics);
                        leftArrow.paint(graphics);
                    }
                    break;
                case 5:
                    Bitmap.drawBitmap(graphics, Assets.bedroomBackground, 0, 0);
                    // The alarm clock and the gramophone are always drawn in the bedroom; the
                    // airhorn only while the horn is active with the lights off.
                    alarmButton.paint(graphics);
                    if (hornActive && Pet.lightsOff) {
                        airhornSprite.paint(graphics);
                    }
                    gramophoneButton.paint(graphics);
                    break;
                case 6:
                    Bitmap.drawBitmap(graphics, Assets.gymBackground, 0, 0);
                    // Only one gym GUI is drawn, tested in the order menu, treadmill, pull-ups,
                    // cycling; skipping has no GUI image here.
                    if (gamesMenuOpen) {
                        Bitmap.drawBitmap(graphics, Assets.gamesPanel, gamesPanelPos.x, gamesPanelPos.y);
                        break;
                    }
                    if (treadmillActive) {
                        Bitmap.drawBitmap(graphics, Assets.treadmillBar, treadmillBarPos.x, treadmillBarPos.y);
                        break;
                    }
                    if (pullupsActive) {
                        Bitmap.drawBitmap(graphics, Assets.pullupsGui, pullupsGuiPos.x, pullupsGuiPos.y);
                        break;
                    }
                    if (cyclingActive) {
                        Bitmap.drawBitmap(graphics, Assets.cyclingGui, cyclingGuiPos.x, cyclingGuiPos.y);
                    }
                    break;
                default:
                    break;
            }
            // The engine's objects, the pet among them, go above the room background and below the
            // overlays and buttons.
            objectManager.render(graphics);
            switch (sceneId) {
                case 4:
                    // The game-complete view is drawn only after the engine, so its panel covers
                    // everything; it appears only once ScoreBoard.gameComplete is set.
                    if (ScoreBoard.gameComplete) {
                        Bitmap.drawBitmap(graphics, Assets.gymBackground, 0, 0);
                        Bitmap.drawBitmap(graphics, Assets.grayPanel, Screen.width / 2 - Assets.grayPanel.getWidth() / 2,
                                Screen.height / 2 - Assets.grayPanel.getHeight() / 2);
                        // Each title is centred by subtracting half its measured width from the
                        // middle of the screen.
                        ScoreBoard.fonts.drawText("GAME COMPLETE", graphics, (int) (Screen.width * 0.5F - ScoreBoard.fonts.measure("GAME COMPLETE") / 2),
                                (int) (Screen.height * 0.15F));
                        ScoreBoard.fonts.drawText("TAP TO CONTINUE", graphics, (int) (Screen.width * 0.5F - ScoreBoard.fonts.measure("TAP TO CONTINUE") / 2),
                                (int) (Screen.height * 0.8F));
                        // Only one result is shown, chosen in the order treadmill, skipping,
                        // pull-ups, cycling. Each line is centred on the width of its label alone,
                        // so the number runs to the right of centre.
                        if (treadmillActive) {
                            ScoreBoard.fonts.drawText("SCORE: " + treadmillScore.score, graphics,
                                    (int) (Screen.width * 0.5F - ScoreBoard.fonts.measure("SCORE:") / 2), (int) (Screen.height * 0.4F));
                            ScoreBoard.fonts.drawText("BEST: " + treadmillScore.best, graphics,
                                    (int) (Screen.width * 0.5F - ScoreBoard.fonts.measure("BEST:") / 2), (int) (Screen.height * 0.5F));
                        } else if (skippingActive) {
                            ScoreBoard.fonts.drawText("SCORE: " + skippingScore.score, graphics,
                                    (int) (Screen.width * 0.5F - ScoreBoard.fonts.measure("SCORE:") / 2), (int) (Screen.height * 0.4F));
                            ScoreBoard.fonts.drawText("BEST: " + skippingScore.best, graphics,
                                    (int) (Screen.width * 0.5F - ScoreBoard.fonts.measure("BEST:") / 2), (int) (Screen.height * 0.5F));
                        } else if (pullupsActive) {
                            ScoreBoard.fonts.drawText("SCORE: " + pullupsScore.score, graphics,
                                    (int) (Screen.width * 0.5F - ScoreBoard.fonts.measure("SCORE:") / 2), (int) (Screen.height * 0.4F));
                            ScoreBoard.fonts.drawText("BEST: " + pullupsScore.best, graphics,
                                    (int) (Screen.width * 0.5F - ScoreBoard.fonts.measure("BEST:") / 2), (int) (Screen.height * 0.5F));
                        } else if (cyclingActive) {
                            ScoreBoard.fonts.drawText("SCORE: " + cyclingScore.score, graphics,
                                    (int) (Screen.width * 0.5F - ScoreBoard.fonts.measure("SCORE:") / 2), (int) (Screen.height * 0.4F));
                            ScoreBoard.fonts.drawText("BEST: " + cyclingScore.best, graphics,
                                    (int) (Screen.width * 0.5F - ScoreBoard.fonts.measure("BEST:") / 2), (int) (Screen.height * 0.5F));
                        }
                        // Counts paint frames. On the 101st frame sceneId goes straight back to 6
                        // without changeScene, so no loading runs and the gym buttons and assets
                        // already in place are used as they are; only the active game's score is
                        // reset.
                        gameCompleteFrames++;
                        // return to the gym after a while
                        if (gameCompleteFrames > 100) {
                            sceneId = 6;
                            if (treadmillActive) {
                                treadmillScore.reset();
                            } else if (skippingActive) {
                                skippingScore.reset();
                            } else if (pullupsActive) {
                                pullupsScore.reset();
                            } else if (cyclingActive) {
                                cyclingScore.reset();
                            }
                            gameCompleteFrames = 0;
                        }
                    }
                    break;
                case 5:
                    // The dark overlay covers the pet and the objects but stays below the buttons
                    // drawn next.
                    if (Pet.lightsOff) {
                        Bitmap.drawBitmap(graphics, Assets.lightsOffOverlay, 0, 0);
                    }
                    break;
                case 6:
                    // Gym overlays go above the objects, tested in the order pull-ups, cycling,
                    // treadmill, skipping. treadmillImagePos is set when the treadmill game
                    // starts, in the same branch that sets treadmillActive.
                    if (pullupsActive) {
                        Bitmap.drawBitmap(graphics, Assets.pullupBar, pullupBarPos.x, pullupBarPos.y);
                        pullupsScore.drawScores(graphics);
                        break;
                    }
                    if (cyclingActive) {
                        Bitmap.drawBitmap(graphics, Assets.cycle, cyclePos.x, cyclePos.y);
                        cyclingScore.drawScores(graphics);
                        break;
                    }
                    if (treadmillActive) {
                        Bitmap.drawBitmap(graphics, Assets.treadmillBack, treadmillImagePos.x, treadmillImagePos.y);
                        treadmillScore.drawScores(graphics);
                        break;
                    }
                    if (skippingActive) {
                        skippingScore.drawScores(graphics);
                    }
                    break;
                default:
                    break;
            }
            switch (sceneId) {
                case 1:
                    mikeButton.paint(graphics);
                    soundButton.paint(graphics);
                    exitButton.paint(graphics);
                    // A room button is drawn when its alert is off, or when the alert is on and
                    // blinkOn is false, so alerted buttons vanish on every other blink phase.
                    if (bathroomAlert && !blinkOn || !bathroomAlert) {
                        bathroomButton.paint(graphics);
                    }
                    if (bedroomAlert && !blinkOn || !bedroomAlert) {
                        bedroomButton.paint(graphics);
                    }
                    if (kitchenAlert && !blinkOn || !kitchenAlert) {
                        kitchenButton.paint(graphics);
                    }
                    if (gymAlert && !blinkOn || !gymAlert) {
                        gymButton.paint(graphics);
                    }
                    // The marker is a short text string drawn at the top-right corner of the tap
                    // area.
                    if (areaTapped) {
                        Bitmap.drawString(graphics, "ac", areaTopRight.x, areaTopRight.y, 0, 255, 0);
                    }
                    break;
                case 2:
                    // Only the tool matching bathroomTool is drawn, and 0 or any other value shows
                    // none; the back and duck buttons always show.
                    switch (bathroomTool) {
                        case 1001:
                            brushButton.paint(graphics);
                            break;
                        case 1002:
                            shampooButton.paint(graphics);
                            break;
                        case 1003:
                            soapButton.paint(graphics);
                            break;
                        case 1004:
                            showerButton.paint(graphics);
                            break;
                        default:
                            break;
                    }
                    backButton.paint(graphics);
                    duckButton.paint(graphics);
                    break;
                case 3:
                    backButton.paint(graphics);
                    foodButton.paint(graphics);
                    trayButton.paint(graphics);
                    break;
                case 5:
                    backButton.paint(graphics);
                    hornButton.paint(graphics);
                    shadowButton.paint(graphics);
                    break;
                case 6:
                    backButton.paint(graphics);
                    gamesButton.paint(graphics);
                    // The four game buttons are drawn only while the games panel is open, matching
                    // where pointerPressed accepts taps on them.
                    if (gamesMenuOpen) {
                        cyclingButton.paint(graphics);
                        pullupButton.paint(graphics);
                        skippingButton.paint(graphics);
                        treadmillButton.paint(graphics);
                    }
                    break;
                default:
                    break;
            }
        }
        // The cursor is drawn last in both branches, so it stays above the loading bar and every
        // room layer.
        Cursor.paint(graphics);
    }

    /**
     * Maps raw key codes to scene actions. The codes 107, 116, 117 and 109 reverse the treadmill
     * while its game runs in the gym, 110 toggles slow mode, 108 and 103 act as a tap at the
     * cursor, and 101 acts as back.
     */
    public final void keyPressed(int keyCode) {
        Cursor.keyPressed(keyCode);
        // Each pair reverses TreadmillTutorial.speed by negating it, so 1.0 becomes -1.0 and back
        // again.
        if ((keyCode == 107 || keyCode == 116) && sceneId == 6 && treadmillActive) {
            TreadmillTutorial.speed = -TreadmillTutorial.speed;
        }
        if ((keyCode == 117 || keyCode == 109) && sceneId == 6 && treadmillActive) {
            TreadmillTutorial.speed = -TreadmillTutorial.speed;
        }
        if (keyCode == 110) {
            slowMode = !slowMode;
            return;
        }
        // Any key other than the two select codes ends here, after 101 has been treated as back.
        if (keyCode != 108 && keyCode != 103) {
            if (keyCode == 101) {
                back();
            }
            return;
        }
        // pointerHeld flips before the press, so the first select press starts a hold and the
        // second ends it; keyReleased uses the flag to choose between a drag and a release.
        pointerHeld = !pointerHeld;
        pointerPressed(Cursor.position.x, Cursor.position.y);
    }

    /**
     * While pointerHeld is set, every key release becomes a drag to the cursor position, with the
     * key code passed as the pointer id. Otherwise only the two select codes produce a release.
     */
    public final void keyReleased(int keyCode) {
        Cursor.keyReleased(keyCode);
        if (pointerHeld) {
            pointerDragged(keyCode, Cursor.position.x, Cursor.position.y);
            return;
        }
        if (keyCode == 108 || keyCode == 103) {
            pointerReleased(Cursor.position.x, Cursor.position.y);
        }
    }

    /**
     * Handles a press by sceneId; while the loading bar is up, every press is ignored. Room
     * branches test their buttons in a fixed else-if order, so a tap fires at most one button. The
     * bathroom, kitchen, bedroom and gym then pass the tap to the engine.
     */
    public final void pointerPressed(int x, int y) {
        if (loading) {
            return;
        }
        switch (sceneId) {
            case 1:
                // Pet actions 8 and 9 block every hall tap, the same guard startRecording uses.
                if (Pet.instance.animation.currentAction != 8 && Pet.instance.animation.currentAction != 9) {
                    if (bathroomButton.contains(x, y)) {
                        // Each room switch marks a transition, sets nextScene so the later load
                        // spawns that room, and calls changeScene. bathroomTool is set after the
                        // call, so the brush is the first tool shown.
                        GameEngine.status.transition = true;
                        Ending.ended = false;
                        nextScene = 2;
                        changeScene(2);
                        bathroomTool = 1001;
                    } else if (bedroomButton.contains(x, y)) {
                        GameEngine.status.transition = true;
                        nextScene = 5;
                        changeScene(5);
                        // spawn runs here with the new sceneId and again from update once the room
                        // has loaded.
                        objectManager.spawn(sceneId);
                    } else if (gymButton.contains(x, y)) {
                        GameEngine.status.transition = true;
                        nextScene = 6;
                        changeScene(6);
                        objectManager.spawn(sceneId);
                    } else if (kitchenButton.contains(x, y)) {
                        GameEngine.status.transition = true;
                        nextScene = 3;
                        changeScene(3);
                    } else if (mikeButton.contains(x, y)) {
                        GameEngine.status.transition = true;
                        startRecording();
                    } else if (soundButton.contains(x, y)) {
                        ScreenManager.changeView(202);
                    } else if (exitButton.contains(x, y)) {
                        // The close button acts like the back key in the hall: it only sets
                        // exitRequested, and update asks for confirmation.
                        back();
                    }
                    // Tested apart from the button chain, so a tap can hit a button and the area
                    // at once. With a 240x320 screen the corners give x from -22 to 156 and y from
                    // 38 to 64, both exclusive.
                    if (x > areaTopLeft.x - (areaTopRight.x - areaTopLeft.x) && x < areaTopLeft.x + (areaTopRight.x - areaTopLeft.x)
                            && y > areaTopLeft.y - (areaBottomRight.y - areaBottomLeft.y) && y < areaTopLeft.y + (areaBottomRight.y - areaTopLeft.y)) {
                        areaTapped = true;
                        Pet.instance.animation.setAction(14, false, 10);
                    }
                    // Hall presses return without reaching the engine; pointerReleased passes hall
                    // taps on instead.
                    return;
                }
                // With the pet in action 8 or 9 the press does nothing at all.
                break;
            case 2:
                // Leaving the bathroom clears its flags after goToHall; the tool checks below
                // still run for this tap, and then the tap goes to the engine.
                if (backButton.contains(x, y)) {
                    goToHall();
                    bathToolActive = false;
                    duckActive = false;
                    Pet.bathing = false;
                    StreakEffect.active = false;
                }
                // The brush needs tool 1001 and nothing in progress, the shampoo needs 1002 and no
                // bath, and the soap needs 1003. The shower needs 1004 and clears Pet.bathing, so
                // its spawn always runs.
                if (brushButton.contains(x, y) && bathroomTool == 1001 && !bathToolActive && !duckActive && !Pet.bathing) {
                    bathToolActive = true;
                    duckActive = false;
                    if (bathToolActive && !duckActive) {
                        objectManager.spawn(433);
                    }
                } else if (shampooButton.contains(x, y) && bathroomTool == 1002 && !Pet.bathing) {
                    bathToolActive = true;
                    duckActive = false;
                    if (bathToolActive && !duckActive) {
                        objectManager.spawn(432);
                    }
                } else if (soapButton.contains(x, y) && bathroomTool == 1003) {
                    bathToolActive = true;
                    duckActive = false;
                    if (bathToolActive && !duckActive && !Pet.bathing) {
                        objectManager.spawn(431);
                    }
                } else if (showerButton.contains(x, y) && bathroomTool == 1004) {
                    bathToolActive = true;
                    duckActive = false;
                    Pet.bathing = false;
                    if (bathToolActive && !duckActive && !Pet.bathing) {
                        objectManager.spawn(Constants.shower);
                    }
                    // The pet starts showering right after the shower object spawns under the
                    // Constants.shower id.
                    objectManager.pet.startShower();
                } else if (x > bathAreaTopLeft.x - (bathAreaTopRight.x - bathAreaTopLeft.x) && x < bathAreaTopLeft.x + (bathAreaTopRight.x - bathAreaTopLeft.x)
                        && y > bathAreaTopLeft.y - (bathAreaBottomRight.y - bathAreaBottomLeft.y) && y < bathAreaTopLeft.y + (bathAreaBottomRight.y - bathAreaTopLeft.y) && !Pet.bathing
                        && !bathToolActive && !duckActive) {
                    // Reached when the tap falls in the tub area with nothing in progress. With a
                    // 240x320 screen the area is x from 19 to 115 and y from 160 to 224, both
                    // exclusive. The bath starts unless the pet is already in action 4.
                    bathToolActive = false;
                    duckActive = false;
                    Pet.bathing = true;
                    if (!bathToolActive && !duckActive && Pet.bathing && Pet.instance.animation.currentAction != 4) {
                        Pet.instance.startBath();
                    }
                } else if (duckButton.contains(x, y) && !duckActive && !bathToolActive) {
                    // The duck object is added only when no bath is running; a second tap on the
                    // duck button removes it and stops the pet's actions.
                    duckActive = true;
                    if (!bathToolActive && duckActive && !Pet.bathing) {
                        duckToy = new DuckScreen();
                        GameEngine.objects.add(duckToy);
                    }
                } else if (duckButton.contains(x, y) && duckActive) {
                    duckActive = false;
                    GameEngine.objects.remove(duckToy);
                    Pet.instance.stopActions();
                }
                // Every bathroom press reaches the engine, whether or not a button took it.
                objectManager.onTap(x, y);
                return;
            case 3:
                // Leaving the kitchen stops feeding and marks the tray hidden; changeScene has
                // already emptied the object list that held it.
                if (backButton.contains(x, y)) {
                    goToHall();
                    Feeding.active = false;
                    trayShown = false;
                } else if (trayButton.contains(x, y) && !trayShown) {
                    // The tray is a PlateBreak placed at the bottom centre, and the tray button
                    // toggles it in and out of GameEngine.objects.
                    trayShown = true;
                    foodTray = new PlateBreak((int) (Screen.width * 0.5), (int) (Screen.height * 0.85));
                    GameEngine.objects.add(foodTray);
                } else if (trayButton.contains(x, y) && trayShown) {
                    trayShown = false;
                    GameEngine.objects.remove(foodTray);
                } else if (rightArrow.contains(x, y) && trayShown) {
                    // Each arrow flings the tray toward that arrow's own button position.
                    foodTray.flingAt(rightArrowPos);
                } else if (leftArrow.contains(x, y) && trayShown) {
                    foodTray.flingAt(leftArrowPos);
                } else if (foodButton.contains(x, y)) {
                    // clear the old food and serve three new items
                    for (int i = 0; i < GameEngine.objects.size(); i++) {
                        GameObject object = (GameObject) GameEngine.objects.get(i);
                        if (object.type == 302) {
                            GameEngine.objects.remove(object);
                            i--;
                        }
                        if (object.type == 431) {
                            GameEngine.objects.remove(object);
                            i--;
                        }
                    }
                    GameEngine.objects.add(new FoodItemScreen(foodSlotLeft.x, foodSlotLeft.y));
                    GameEngine.objects.add(new FoodItemScreen(foodSlotMiddle.x, foodSlotMiddle.y));
                    GameEngine.objects.add(new FoodItemScreen(foodSlotRight.x, foodSlotRight.y));
                }
                objectManager.onTap(x, y);
                return;
            case 4:
                // Any tap on the game-complete view returns to the gym. It resets all four scores,
                // sets the treadmill speed back to 1.0 and both gym tutorials to step 2, and stops
                // the running game's loop sound. sceneId changes directly, so no loading runs.
                sceneId = 6;
                gameCompleteFrames = 0;
                ScoreBoard.gameComplete = false;
                skippingScore.reset();
                cyclingScore.reset();
                pullupsScore.reset();
                treadmillScore.reset();
                TreadmillTutorial.speed = 1.0F;
                GymGuide.step = 2;
                GymTutorial.step = 2;
                GymTutorial.done = false;
                if (cyclingActive) {
                    SoundManager.stopSound(Constants.cycling);
                }
                if (treadmillActive) {
                    SoundManager.stopSound(Constants.treadmill);
                }
                return;
            case 5:
                // Leaving the bedroom turns the lights on, resets the switch count, clears all
                // four activities and puts the pet in action 1.
                if (backButton.contains(x, y)) {
                    goToHall();
                    Pet.lightsOff = false;
                    lightsTapCount = 0;
                    alarmRinging = musicPlaying = hornActive = shadowActive = false;
                    Pet.instance.animation.setAction(1, false, -1);
                } else if (x > areaTopLeft.x - (areaTopRight.x - areaTopLeft.x) && x < areaTopLeft.x + (areaTopRight.x - areaTopLeft.x)
                        && y > areaTopLeft.y - (areaBottomRight.y - areaBottomLeft.y) && y < areaTopLeft.y + (areaBottomRight.y - areaTopLeft.y)) {
                    // the light switch: first tap turns the lights off, second turns them on
                    lightsTapCount++;
                    // Example: lights off at t = 0 and a second tap at t = 1500 ms records the
                    // sleep and clears bedroomAlert; a second tap at t = 500 ms turns the lights
                    // on without recording a sleep.
                    if (lightsTapCount == 1) {
                        Pet.lightsOff = true;
                        Pet.instance.animation.setAction(0, false, 1);
                        Pet.clock.sleepStartTime = System.currentTimeMillis();
                    } else if (System.currentTimeMillis() - Pet.clock.sleepStartTime > 1000L) {
                        System.out.println("into the LAST  sleep TIME ");
                        Pet.clock.setLastSleepTime(System.currentTimeMillis());
                        bedroomAlert = false;
                    }
                    // Reached on the same tap as the timing check above; wakeCount is positive
                    // right after the increment, so the waking action 2 always starts.
                    if (lightsTapCount == 2) {
                        wakeCount++;
                        Pet.lightsOff = false;
                        GameEngine.objects.remove(hornEffect);
                        lightsTapCount = 0;
                        if (wakeCount > 0) {
                            Pet.instance.animation.setAction(2, false, 1);
                        }
                    }
                } else if (alarmButton.contains(x, y) && Pet.lightsOff && !alarmRinging && !musicPlaying && !hornActive && !shadowActive) {
                    // Starting the alarm ends the dream, removes the music notes and the horn
                    // effect, and rings with pet action 2; a tap while it rings stops it and its
                    // sound.
                    Pet.dreamActive = false;
                    GameEngine.objects.remove(Pet.dream);
                    GameEngine.objects.remove(musicNotes);
                    hornActive = false;
                    GameEngine.objects.remove(hornEffect);
                    alarmRinging = true;
                    alarmEffect = new KitchenSpriteScreen();
                    GameEngine.objects.add(alarmEffect);
                    Pet.instance.animation.setAction(2, false, 1);
                    SoundManager.playSound(Constants.alarm);
                } else if (alarmButton.contains(x, y) && Pet.lightsOff && alarmRinging) {
                    alarmRinging = false;
                    GameEngine.objects.remove(alarmEffect);
                    SoundManager.stopSound(Constants.alarm);
                } else if (gramophoneButton.contains(x, y) && Pet.lightsOff && !musicPlaying && !alarmRinging && !hornActive && !shadowActive) {
                    // Music ends the dream, removes the alarm and horn effects, adds the notes and
                    // sets the pet dancing; a second tap stops both the dance and the sound.
                    Pet.dreamActive = false;
                    GameEngine.objects.remove(Pet.dream);
                    GameEngine.objects.remove(alarmEffect);
                    hornActive = false;
                    GameEngine.objects.remove(hornEffect);
                    musicNotes = new BubbleScreen();
                    GameEngine.objects.add(musicNotes);
                    musicPlaying = true;
                    Pet.instance.startDancing();
                    SoundManager.playSound(Constants.gramophone);
                } else if (gramophoneButton.contains(x, y) && Pet.lightsOff && musicPlaying) {
                    musicPlaying = false;
                    GameEngine.objects.remove(musicNotes);
                    Pet.instance.stopDancing();
                    SoundManager.stopSound(Constants.gramophone);
                } else if (hornButton.contains(x, y) && Pet.lightsOff && !hornActive && !alarmRinging && !musicPlaying && !shadowActive) {
                    // The horn splash appears only if the pet is in action 0 at the tap, while the
                    // sound and action 2 happen either way. Turning the horn off also needs
                    // Pet.busy to be false.
                    hornActive = true;
                    GameEngine.objects.remove(musicNotes);
                    Pet.dreamActive = false;
                    GameEngine.objects.remove(Pet.dream);
                    GameEngine.objects.remove(alarmEffect);
                    if (Pet.instance.animation.currentAction == 0) {
                        hornEffect = new SplashScene();
                        GameEngine.objects.add(hornEffect);
                    }
                    Pet.instance.animation.setAction(2, false, 1);
                    SoundManager.playSound(Constants.horn);
                } else if (hornButton.contains(x, y) && Pet.lightsOff && hornActive && !Pet.busy) {
                    hornActive = false;
                    GameEngine.objects.remove(hornEffect);
                    SoundManager.stopSound(Constants.horn);
                } else if (shadowButton.contains(x, y) && !shadowActive && Pet.lightsOff && !alarmRinging && !musicPlaying && !hornActive && !Pet.busy) {
                    // The shadow puppet needs the lights off, no other activity and a pet that is
                    // not busy; a second tap removes the puppet and stops its sound.
                    shadowActive = true;
                    if (!hornActive) {
                        shadowPuppet = new ShadowPuppet();
                        GameEngine.objects.add(shadowPuppet);
                    }
                    Pet.instance.startShadowPlay();
                } else if (shadowButton.contains(x, y) && shadowActive && Pet.lightsOff) {
                    shadowActive = false;
                    SoundManager.stopSound(Constants.shadow);
                    GameEngine.objects.remove(shadowPuppet);
                }
                // Every bedroom press reaches the engine after the buttons.
                objectManager.onTap(x, y);
                return;
            case 6:
                // Labelled block: break handled skips the remaining button checks but still runs
                // the touch recording and the engine call after the block.
                handled:
                {
                    // Leaving the gym saves every best score before resetting them, so the bests
                    // survive the reset. It also records the exit and exercise times, clears
                    // gymAlert and Workout.active, and returns to the hall.
                    if (backButton.contains(x, y)) {
                        gamesMenuOpen = false;
                        cyclingActive = false;
                        pullupsActive = false;
                        skippingActive = false;
                        treadmillActive = false;
                        inMiniGame = false;
                        pedalPhase = false;
                        GameEngine.objects.remove(GameEngine.treadmillSprite);
                        GameEngine.objects.remove(GameEngine.treadmillOverlay);
                        GameEngine.objects.remove(GameEngine.pullupsSprite);
                        GameEngine.objects.remove(GameEngine.cyclingSprite);
                        GameEngine.objects.remove(null);
                        skippingScore.saveBest("skippingHighScore");
                        pullupsScore.saveBest("pullupsHighScore");
                        cyclingScore.saveBest("cyclingHighScore");
                        treadmillScore.saveBest("treadmillHighScore");
                        GameEngine.objects.remove(skippingScore);
                        GameEngine.objects.remove(cyclingScore);
                        GameEngine.objects.remove(pullupsScore);
                        GameEngine.objects.remove(treadmillScore);
                        GameEngine.objects.remove(GameEngine.cyclingOverlay);
                        GameEngine.objects.add(GymGuide.arrow);
                        cyclingScore.reset();
                        pullupsScore.reset();
                        treadmillScore.reset();
                        skippingScore.reset();
                        Pet.clock.gymExitTime = System.currentTimeMillis();
                        Pet.clock.setLastExerciseTime(System.currentTimeMillis());
                        gymAlert = false;
                        Workout.active = false;
                        goToHall();
                        GameEngine.objects.remove(Pet.gymEffect);
                    } else {
                        if (!gamesMenuOpen) {
                            // The test widens the games button sideways by three quarters of its
                            // half width on each side and not at all vertically. A 40x40 image
                            // around posX, posY accepts x from posX - 35 to posX + 35 and y from
                            // posY - 20 to posY + 20.
                            HitSprite games = gamesButton;
                            boolean hit;
                            // the games button accepts taps from a wider area
                            if (x >= games.posX - games.image.getWidth() / 2 - games.image.getWidth() / 2 * 1.5F / 2.0F
                                    && x <= games.posX + games.image.getWidth() / 2 + games.image.getWidth() / 2 * 1.5F / 2.0F
                                    && y >= games.posY - games.image.getHeight() / 2 - games.image.getHeight() / 2 * 0.0F / 2.0F
                                    && y <= games.posY + games.image.getHeight() / 2 + games.image.getHeight() / 2 * 0.0F / 2.0F) {
                                ScreenManager.stopClickSound();
                                hit = true;
                            } else {
                                hit = false;
                            }
                            // Opening the menu stops every game. It clears the flags, unloads the
                            // game assets and reloads and poses the pet's gym set, then saves and
                            // resets the scores and removes their boards. It also stops the loop
                            // sounds and takes down the tutorial arrows.
                            if (hit) {
                                gameMode = 11;
                                gamesMenuOpen = true;
                                cyclingActive = false;
                                pullupsActive = false;
                                skippingActive = false;
                                treadmillActive = false;
                                inMiniGame = true;
                                pedalPhase = false;
                                Assets.unloadTreadmill();
                                Assets.unloadCycling();
                                Assets.unloadPullups();
                                Pet.instance.loadGym();
                                Pet.instance.resetPose();
                                Pet.instance.stopActions();
                                GameEngine.objects.remove(GameEngine.treadmillSprite);
                                GameEngine.objects.remove(GameEngine.treadmillOverlay);
                                GameEngine.objects.remove(GameEngine.pullupsSprite);
                                GameEngine.objects.remove(GameEngine.cyclingSprite);
                                GameEngine.objects.remove(GameEngine.cyclingOverlay);
                                GameEngine.objects.remove(GameEngine.pullupsOverlay);
                                GameEngine.objects.remove(null);
                                skippingScore.saveBest("skippingHighScore");
                                pullupsScore.saveBest("pullupsHighScore");
                                treadmillScore.saveBest("treadmillHighScore");
                                cyclingScore.saveBest("cyclingHighScore");
                                skippingScore.reset();
                                cyclingScore.reset();
                                pullupsScore.reset();
                                treadmillScore.reset();
                                GameEngine.objects.remove(skippingScore);
                                GameEngine.objects.remove(cyclingScore);
                                GameEngine.objects.remove(pullupsScore);
                                GameEngine.objects.remove(treadmillScore);
                                GameEngine.objects.remove(Pet.gymEffect);
                                SoundManager.stopSound(Constants.cycling);
                                SoundManager.stopSound(Constants.treadmill);
                                Treadmill.running = false;
                                Pet.exercising = false;
                                GameEngine.objects.remove(Pet.gymEffect);
                                if (HintArrow.tutorialArrowShown) {
                                    GameEngine.objects.remove(GymTutorial.arrow);
                                }
                                if (HintArrow.guideArrowShown) {
                                    GameEngine.objects.remove(GymGuide.arrow);
                                    HintArrow.guideActive = false;
                                }
                                System.out.println("MG");
                                break handled;
                            }
                        }
                        // A tap on the games button while the menu is open closes it without
                        // starting a game.
                        if (gamesMenuOpen && gamesButton.contains(x, y)) {
                            gamesMenuOpen = false;
                            inMiniGame = true;
                            Pet.instance.resetPose();
                            skippingScore.reset();
                            cyclingScore.reset();
                            pullupsScore.reset();
                            treadmillScore.reset();
                            GameEngine.objects.remove(Pet.gymEffect);
                            Pet.exercising = false;
                        } else if (!cyclingActive && gamesMenuOpen && cyclingButton.contains(x, y)) {
                            // Cycling sets gameMode 8, resets all scores, loads the cycling images
                            // and sounds, unloads the other games and spawns ids 429 and 423. The
                            // pet moves to 53 percent of the width and half the height, for
                            // example (127, 160) on 240x320.
                            gameMode = 8;
                            skippingScore.reset();
                            cyclingScore.reset();
                            pullupsScore.reset();
                            treadmillScore.reset();
                            cyclingActive = true;
                            pullupsActive = false;
                            skippingActive = false;
                            treadmillActive = false;
                            inMiniGame = true;
                            HintArrow.guideArrowShown = false;
                            if (HintArrow.tutorialArrowShown) {
                                GameEngine.objects.remove(GymTutorial.arrow);
                            }
                            GameEngine.objects.remove(GameEngine.pullupsSprite);
                            GameEngine.objects.remove(GameEngine.treadmillSprite);
                            GameEngine.objects.remove(GameEngine.treadmillOverlay);
                            GameEngine.objects.remove(GameEngine.pullupsOverlay);
                            GameEngine.objects.remove(null);
                            // Several Assets fields get the same bitmap on each of these lines, so
                            // those names all refer to one image.
                            Assets.hookImage = Assets.cyclingGui = new Bitmap("images/gym/Cycling/Cyclinggui/gui");
                            Assets.cycle = new Bitmap("images/gym/Cycling/Cycle");
                            Assets.cyclingDigits = Assets.catchImage = new GameImage("images/gym/Cycling/Cyclinggui/1");
                            Assets.cyclingMarker = Assets.cyclingTargetImage = new GameImage("images/gym/Cycling/Marker");
                            Assets.hookShadowImage = Assets.cyclingDigitsAlt = new Bitmap("images/gym/Cycling/Cyclinggui/1");
                            Assets.unloadPullups();
                            Assets.unloadTreadmill();
                            SoundManager.loadCyclingSounds();
                            Pet.instance.startCycling();
                            objectManager.spawn(429);
                            objectManager.spawn(423);
                            GameEngine.objects.remove(skippingScore);
                            GameEngine.objects.remove(pullupsScore);
                            GameEngine.objects.remove(treadmillScore);
                            gamesMenuOpen = false;
                            gymAlert = false;
                            Pet.instance.position.y = (int) (Screen.height * 0.5);
                            Pet.instance.position.x = (int) (0.53F * Screen.width);
                            Treadmill.running = false;
                            Pet.exercising = false;
                            System.out.println("G1");
                        } else if (!pullupsActive && gamesMenuOpen && pullupButton.contains(x, y)) {
                            // Pull-ups set gameMode 9, hang the pet on the bar, drop the treadmill
                            // and cycling sprites, load the bar and GUI images and sounds, and
                            // spawn ids 430 and 422.
                            gameMode = 9;
                            skippingScore.reset();
                            cyclingScore.reset();
                            pullupsScore.reset();
                            treadmillScore.reset();
                            pullupsActive = true;
                            cyclingActive = false;
                            skippingActive = false;
                            treadmillActive = false;
                            inMiniGame = true;
                            if (HintArrow.tutorialArrowShown) {
                                GameEngine.objects.remove(GymTutorial.arrow);
                            }
                            Pet.instance.startPullups();
                            Pet.instance.hangOnBar();
                            GameEngine.objects.remove(GameEngine.treadmillSprite);
                            GameEngine.objects.remove(GameEngine.treadmillOverlay);
                            GameEngine.objects.remove(GameEngine.cyclingSprite);
                            GameEngine.objects.remove(GameEngine.cyclingOverlay);
                            GameEngine.objects.remove(null);
                            Assets.unloadCycling();
                            Assets.pullupBar = new Bitmap("images/gym/pullups/Pull");
                            Assets.pullupsBar = Assets.pullupsGui = new Bitmap("images/gym/pullups/PullUps/Pullups_GUI");
                            Assets.loadingSprite = Assets.loadingIndicatorImage = Assets.pullupsDigits = new Bitmap("images/gym/pullups/PullUps/1");
                            Assets.loadingBarImage = Assets.tutorialArrow = Assets.pullupsDigitsAlt = new Bitmap("images/gym/pullups/PullUps/1");
                            SoundManager.loadPullupsSounds();
                            Assets.unloadTreadmill();
                            objectManager.spawn(430);
                            objectManager.spawn(422);
                            gymAlert = false;
                            GameEngine.objects.remove(skippingScore);
                            GameEngine.objects.remove(cyclingScore);
                            GameEngine.objects.remove(treadmillScore);
                            GameEngine.objects.remove(Pet.gymEffect);
                            Treadmill.running = false;
                            Pet.exercising = false;
                            gamesMenuOpen = false;
                            System.out.println("G2");
                        } else if (!skippingActive && gamesMenuOpen && skippingButton.contains(x, y)) {
                            // Skipping sets gameMode 10 and loads no images of its own here; it
                            // unloads the other three games' assets and sprites and leaves only
                            // its own score board in place.
                            gameMode = 10;
                            Pet.instance.startSkipping();
                            Pet.instance.holdRope();
                            Pet.instance.resetPose();
                            skippingScore.reset();
                            cyclingScore.reset();
                            pullupsScore.reset();
                            treadmillScore.reset();
                            skippingActive = true;
                            cyclingActive = false;
                            pullupsActive = false;
                            treadmillActive = false;
                            inMiniGame = true;
                            gymAlert = false;
                            if (HintArrow.tutorialArrowShown) {
                                GameEngine.objects.remove(GymTutorial.arrow);
                            }
                            if (HintArrow.guideArrowShown) {
                                GameEngine.objects.remove(GymGuide.arrow);
                                HintArrow.guideActive = false;
                            }
                            GameEngine.objects.remove(GameEngine.pullupsSprite);
                            GameEngine.objects.remove(GameEngine.treadmillSprite);
                            GameEngine.objects.remove(GameEngine.treadmillOverlay);
                            GameEngine.objects.remove(GameEngine.cyclingSprite);
                            GameEngine.objects.remove(GameEngine.cyclingOverlay);
                            GameEngine.objects.remove(GameEngine.pullupsOverlay);
                            GameEngine.objects.remove(null);
                            Assets.unloadCycling();
                            Assets.unloadPullups();
                            Assets.unloadTreadmill();
                            GameEngine.objects.remove(cyclingScore);
                            GameEngine.objects.remove(pullupsScore);
                            GameEngine.objects.remove(treadmillScore);
                            gamesMenuOpen = false;
                            Treadmill.running = false;
                            System.out.println("G3");
                        } else if (!treadmillActive && gamesMenuOpen && treadmillButton.contains(x, y)) {
                            // The treadmill sets gameMode 7, loads its three images and sounds,
                            // and spawns ids 420 and 421. treadmillImagePos centres the back image
                            // at half the width and 45 percent of the height.
                            gameMode = 7;
                            treadmillActive = true;
                            cyclingActive = false;
                            pullupsActive = false;
                            skippingActive = false;
                            inMiniGame = true;
                            skippingScore.reset();
                            cyclingScore.reset();
                            pullupsScore.reset();
                            treadmillScore.reset();
                            if (HintArrow.tutorialArrowShown) {
                                GameEngine.objects.remove(GymTutorial.arrow);
                            }
                            if (HintArrow.guideArrowShown) {
                                GameEngine.objects.remove(GymGuide.arrow);
                                HintArrow.guideActive = false;
                            }
                            GameEngine.objects.remove(GameEngine.pullupsSprite);
                            GameEngine.objects.remove(GameEngine.cyclingSprite);
                            gymAlert = false;
                            GameEngine.objects.remove(GameEngine.cyclingOverlay);
                            GameEngine.objects.remove(GameEngine.pullupsOverlay);
                            GameEngine.objects.remove(Pet.gymEffect);
                            Assets.unloadCycling();
                            Assets.unloadPullups();
                            Assets.treadmillBack = new Bitmap("images/gym/treadmill/Treadmill2");
                            Assets.treadmillImage = Assets.treadmillBar = new Bitmap("images/gym/treadmill/TreadmillBar");
                            Assets.treadmillFront = new Bitmap("images/gym/treadmill/Treadmill1");
                            SoundManager.loadTreadmillSounds();
                            Pet.instance.startTreadmill();
                            treadmillImagePos = new Point((int) (0.5F * Screen.width - Assets.treadmillBack.getWidth() / 2), (int) (0.45F * Screen.height - Assets.treadmillBack.getHeight() / 2));
                            objectManager.spawn(420);
                            objectManager.spawn(421);
                            GameEngine.objects.remove(skippingScore);
                            GameEngine.objects.remove(cyclingScore);
                            GameEngine.objects.remove(pullupsScore);
                            Pet.exercising = false;
                            gamesMenuOpen = false;
                            System.out.println("G4");
                        } else if (objectManager.pet.isOnFace(x, y) && !treadmillActive && !skippingActive && !pullupsActive && !cyclingActive) {
                            System.out.println("Faceeeeeeeeeeeeeeeeeeeeee");
                            objectManager.pet.pokeFace();
                        } else if (objectManager.pet.isOnTummy(x, y) && !treadmillActive && !skippingActive && !pullupsActive && !cyclingActive) {
                            System.out.println("tummyyy...............");
                            objectManager.pet.pokeTummy();
                        } else if (objectManager.pet.isOnRightLeg(x, y) && !treadmillActive && !skippingActive && !pullupsActive && !cyclingActive) {
                            System.out.println("Right leg................");
                            objectManager.pet.pokeRightLeg();
                        } else if (objectManager.pet.isOnLeftLeg(x, y) && !treadmillActive && !skippingActive && !pullupsActive && !cyclingActive) {
                            System.out.println("Left leg................");
                            objectManager.pet.pokeLeftLeg();
                        }
                    }
                }
                // Every gym press, handled or not, is stored so pointerDragged can measure from
                // it.
                lastTouch.x = x;
                lastTouch.y = y;
                // While the pet is in action 0 and the press is right of 30 percent of the width,
                // frames above 2 set pedalPhase and frames below 2 clear it; frame 2 leaves it
                // unchanged.
                if (Pet.instance.animation.currentAction == 0 && x > Screen.width * 0.3) {
                    if (Pet.instance.animation.currentFrame > 2) {
                        pedalPhase = true;
                    } else if (Pet.instance.animation.currentFrame < 2) {
                        pedalPhase = false;
                    }
                }
                objectManager.onTap(x, y);
                break;
            default:
                break;
        }
    }

    /**
     * Returns to the hall through changeScene(1), then unlocks the engine, stops the pet, restarts
     * both of its timestamps at the current time, and clears areaTapped and Pet.busy. Callers
     * reset their own room flags after it returns.
     */
    private void goToHall() {
        nextScene = 1;
        changeScene(1);
        GameEngine.status.locked = false;
        Pet.instance.stopActions();
        Pet.instance.lastInteractionTime = System.currentTimeMillis();
        Pet.instance.lastUpdateTime = System.currentTimeMillis();
        if (areaTapped) {
            areaTapped = false;
        }
        Pet.busy = false;
    }

    /**
     * Sends every release to the engine first. In the hall it then tickles the body part under the
     * pointer when Pet.tickleEnabled is set and passes on the tap; in the gym it ends the current
     * drag.
     */
    public final void pointerReleased(int x, int y) {
        if (loading) {
            return;
        }
        objectManager.onPointerReleased(x, y);
        switch (sceneId) {
            case 1:
                if (Pet.tickleEnabled) {
                    if (objectManager.pet.isOnFace(x, y)) {
                        System.out.println("FaceeeeeeeeeeeeeeeeeeeeHALLL");
                        objectManager.pet.tickleFace();
                    } else if (objectManager.pet.isOnTummy(x, y)) {
                        System.out.println("tummyyy...............HALLL");
                        objectManager.pet.tickleTummy();
                    }
                    // The legs form a chain apart from the face and tummy, so one release can
                    // tickle a leg as well as the face or tummy.
                    if (objectManager.pet.isOnRightLeg(x, y)) {
                        System.out.println("Right leg................HALLL");
                        objectManager.pet.tickleRightLeg();
                    } else if (objectManager.pet.isOnLeftLeg(x, y)) {
                        System.out.println("Left leg................HALLL");
                        objectManager.pet.tickleLeftLeg();
                    }
                }
                // Hall taps reach the engine on release, since hall presses return without calling
                // it.
                objectManager.onTap(x, y);
                return;
            case 2:
                return;
            case 3:
                return;
            case 5:
                return;
            case 6:
                // Clearing dragging lets the next drag flip the treadmill again.
                dragging = false;
                break;
            default:
                break;
        }
    }

    /**
     * Drops the Assets references of the room named by sceneId; the hall also drops its
     * HitSprites, and the gym also unloads all three mini-game asset sets. It must run before
     * sceneId changes if it is to unload the room being left.
     */
    private void unloadSceneAssets() {
        switch (sceneId) {
            case 1:
                Assets.unloadCommonButtons();
                mikeButton = null;
                soundButton = null;
                bedroomButton = null;
                bathroomButton = null;
                kitchenButton = null;
                exitButton = null;
                return;
            case 2:
                Assets.bathroomBackground = null;
                Assets.shower = null;
                Assets.backButton = null;
                Assets.brushButton = null;
                Assets.backButton = null;
                Assets.shampooButton = null;
                Assets.shampoo = null;
                Assets.shampooTilt = null;
                Assets.shampooDrop = null;
                Assets.brush = null;
                Assets.soapButton = null;
                Assets.showerButton = null;
                Assets.soap = null;
                Assets.bubble = null;
                Assets.brushFrames = null;
                Assets.shampooFrames = null;
                Assets.soapFrames = null;
                Assets.duckButton = null;
                return;
            case 3:
                Assets.repeatButtonImage = null;
                Assets.backButton = null;
                Assets.kitchenBackgroundImage = null;
                Assets.kitchenSprite = null;
                Assets.kitchenOverlay = null;
                Assets.kitchenItem = null;
                Assets.kitchenIcon = null;
                Assets.plateButtonImage = null;
                Assets.arrowButton = null;
                return;
            case 5:
                Assets.bedroomBackground = null;
                Assets.backButton = null;
                Assets.lightsOffOverlay = null;
                Assets.alarmClock = null;
                Assets.airhorn = null;
                Assets.hornButton = null;
                Assets.gramophone = null;
                Assets.shadowEvil = null;
                Assets.shadowButton = null;
                Assets.horn = null;
                Assets.horn2 = null;
                Assets.alarm = null;
                Assets.alarm2 = null;
                Assets.notes1 = null;
                Assets.notes2 = null;
                return;
            case 6:
                Assets.gymBackground = null;
                Assets.backButton = null;
                Assets.gamesButton = null;
                Assets.cyclingButton = null;
                Assets.pullupButton = null;
                Assets.skippingButton = null;
                Assets.treadmillButton = null;
                Assets.scoreBoard = null;
                Assets.grayPanel = null;
                Assets.unloadCycling();
                Assets.unloadPullups();
                Assets.unloadTreadmill();
                break;
            default:
                break;
        }
    }

    /**
     * Sends drags to the engine in every room but the game-complete view, which ignores them; the
     * gym first checks for a treadmill flip.
     */
    public final void pointerDragged(int id, int x, int y) {
        if (loading) {
            return;
        }
        switch (sceneId) {
            case 1:
                objectManager.onPointerDragged(x, y);
                return;
            case 2:
                objectManager.onPointerDragged(x, y);
                return;
            case 3:
                objectManager.onPointerDragged(x, y);
                return;
            case 4:
                return;
            case 5:
                objectManager.onPointerDragged(x, y);
                return;
            case 6:
                // a long enough drag flips the treadmill direction
                if (!dragging && MathUtil.distance(lastTouch.x, x) >= 8.0F) {
                    dragging = true;
                    TreadmillTutorial.speed = -TreadmillTutorial.speed;
                }
                objectManager.onPointerDragged(x, y);
                break;
            default:
                break;
        }
    }

    /**
     * In the hall, back only raises exitRequested. Elsewhere it presses the centre of the room's
     * back button, so the back key runs the same code as a tap.
     */
    public final void back() {
        if (sceneId == 1) {
            exitRequested = true;
            return;
        }
        // the key leaves a room as the room's back button does (not while it loads, as a tap);
        // the game-complete screen first returns to the gym
        if (sceneId == 4) {
            pointerPressed(0, 0);
        }
        if (!loading) {
            // backButton exists in every room but the hall, and the game-complete view has
            // switched to the gym by the tap above.
            pointerPressed(backButton.posX, backButton.posY);
        }
    }

    /**
     * Commands are ignored by this screen.
     */
    public final void handleCommand(int command) {}

    /**
     * Hiding the screen acts as back: in the hall it queues the quit confirmation, and in other
     * rooms it leaves for the hall.
     */
    public final void hide() {
        back();
    }

    public final void keyRepeated(int keyCode) {
    }

    /**
     * Releases the shared buttons, player states and all sounds, and disables the gestures the
     * constructor enabled.
     */
    public final void unload() {
        Assets.unloadCommonButtons();
        Assets.clearPlayerStates();
        SoundManager.removeAllSounds();
        GameMIDlet.instance.disableGestures();
    }

    /**
     * Starts a TalkThread bound to this scene unless the pet is in action 8 or 9; a failure to
     * start is printed and ignored.
     */
    private void startRecording() {
        if (Pet.instance.animation.currentAction != 8 && Pet.instance.animation.currentAction != 9) {
            try {
                new TalkThread(this).start();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Begins a scene switch without loading anything. It empties the object list, resets the bar
     * to progress 0 with target 15 and raises loading, then unloads the current room while sceneId
     * still names it. Last it sets sceneId, clears sceneReady so the next update loads the new
     * room, and stops the pet.
     */
    private void changeScene(int scene) {
        System.out.println("setNewSceneLoadUnloadItems");
        GameEngine.status.locked = false;
        // Everything in GameEngine.objects goes, hint arrows and score boards included, so each
        // room's objects must be added again after the load.
        GameEngine.objects.clear();
        loadBarCovered = 0;
        loading = true;
        Utility.onLoadingStarted();
        loadTarget = 15;
        loadProgress = 0;
        GameEngine.status.transition = true;
        // Must run before sceneId changes, because unloadSceneAssets picks what to drop from
        // sceneId.
        unloadSceneAssets();
        System.out.println("UNLOAD ITEMS CALLED FROM NEW SCENE LOAD UNLOAD ITEMs");
        sceneId = scene;
        sceneReady = false;
        Pet.instance.stopActions();
    }
}
