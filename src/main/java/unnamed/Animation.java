package unnamed;

import com.renderedideas.platform.Bitmap;
import com.renderedideas.platform.ImageRegion;

/**
 * Holds one frame set per action id, each with per-frame durations in milliseconds. The set added
 * first is action 0, the next is action 1, and so on.
 */
public final class Animation {
    public ImageRegion[][] frames;
    private int[][] frameDurations;
    private long lastFrameTime;
    public int currentAction; /** The id of the current action. */
    public int currentFrame;
    private int loopsRemaining;
    private GameObject owner;

    /**
     * Consructor.
     *
     * @param gameObject The owner of the animation.
     */
    public Animation(GameObject gameObject) {
        // Starts with one empty slot, so the first addFrames call fills it instead of growing the
        // array.
        frames = new ImageRegion[1][];
        frameDurations = new int[1][];
        lastFrameTime = System.currentTimeMillis();
        // A negative count never reaches zero when decremented, so the animation loops forever.
        loopsRemaining = -1;
        this.owner = gameObject;
    }

    /**
     * Leaves frames and frameDurations null, so addFrames, setAction and advance need the other
     * constructor.
     */
    public Animation() {
        System.out.println("imageSet Default Constructor");
    }

    /**
     * Adds a new set of frames to the animation set.
     *
     * @param images The frames of the animation.
     * @param duration The duration of the animation.
     */
    public final void addFrames(Bitmap[] images, int duration) {
        // if the last set has already been filled
        if (this.frames[this.frames.length - 1] != null) {
            // Grows only when the last slot is already taken, so each new set always lands at the
            // end.
            this.frames = MathUtil.growStateArray(this.frames, 1);
            this.frameDurations = MathUtil.growIntArray(this.frameDurations, 1);
        }

        // insert this new set at the end
        this.frames[this.frames.length - 1] = new ImageRegion[images.length];
        for (int i = 0; i < images.length; i++) {
            // create a region covering the whole image
            this.frames[this.frames.length - 1][i] = new ImageRegion();
            this.frames[this.frames.length - 1][i].image = images[i];
            this.frames[this.frames.length - 1][i].x = 0;
            this.frames[this.frames.length - 1][i].y = 0;
            this.frames[this.frames.length - 1][i].width = images[i].getWidth();
            this.frames[this.frames.length - 1][i].height = images[i].getHeight();
        }
        int[] frameDurs = new int[images.length];
        for (int i = 0; i < images.length; i++) {
            // Integer division splits the total evenly and drops the remainder. For example, 1000
            // ms over 3 images gives 333 ms each.
            frameDurs[i] = duration / images.length;
        }
        this.frameDurations[frameDurations.length - 1] = frameDurs;
    }

    public final void setFrames(Bitmap[] images, int duration) {
        addFrames(images, duration);
    }

    public final void setFrames(ImageRegion[] images, int duration) {
        addFrames(images, duration);
    }

    public final void addFrames(ImageRegion[] images, int duration) {
        if (this.frames[this.frames.length - 1] != null) {
            this.frames = MathUtil.growStateArray(this.frames, 1);
            frameDurations = MathUtil.growIntArray(frameDurations, 1);
        }

        this.frames[this.frames.length - 1] = images;

        int[] frameDurs = new int[images.length];
        for (int i = 0; i < images.length; i++) {
            frameDurs[i] = duration / images.length;
        }
        frameDurations[frameDurations.length - 1] = frameDurs;
    }

    /**
     * Sets the current action of the animation.
     *
     * @param action The id of the new action.
     * @param force If for sure to set to this one.
     * @param loops The loops for this animation.
     */
    public final void setAction(int action, boolean force, int loops) {
    	if(owner instanceof GameState){
    		// For a GameState owner, this reloads the frames of the action from Assets on every
    		// call. The frames array must already be longer than action.
    		frames[action]=Assets.getPlayerStates(action);
    	}
        // restart only when the action changes or a restart is forced
        if (currentAction == action && force || currentAction != action) {
            this.currentFrame = 0;
            this.loopsRemaining = loops;
            this.lastFrameTime = System.currentTimeMillis();
        }

        currentAction = action;
    }

    /**
     * Makes the animation advance its current frame. Should be called only once
     * every game loop.
     */
    public final void advance() {

        long currentTime = System.currentTimeMillis();

        // A duration of -1 holds the current frame until something else changes it.
        if (frameDurations[currentAction][currentFrame] != -1) { /* If the current frame in itself knows how long it should last */

            // Advances at most one frame per call, so a slow game loop delays frames rather than
            // skipping them.
            if (currentTime - lastFrameTime > frameDurations[currentAction][currentFrame]) {
                currentFrame++;
                lastFrameTime = currentTime;
                if (currentFrame >= frames[currentAction].length) {
                	loopsRemaining -= 1;
                	// Same as loopsRemaining == 0. With loops = 2, the first wrap leaves 1 and
                	// restarts. The second wrap leaves 0, holds the last frame and resets the
                	// owner. Setting 1 makes every later wrap reset the owner again.
                	if(loopsRemaining == 0 && loopsRemaining >= 0){
                		loopsRemaining = 1;
                		currentFrame = frames[currentAction].length-1;
                		owner.reset();
                	}else{
                		currentFrame = 0;
                	}
                }
            }
        }
    }

    /**
     * Returns the width of the current frame.
     *
     * @return The width of the current frame.
     */
    public final int getFrameWidth() {
        // No bounds check: the action and frame must index an existing frame.
        return frames[currentAction][currentFrame].width;
    }

    /**
     * Gets the height of the current frame.
     *
     * @return The height of the current frame.
     */
    public final int getFrameHeight() {
        return frames[currentAction][currentFrame].height;
    }
}
