package com.renderedideas.platform;

/** A frame of a toy's animation. */
public class AnimationFrame extends ImageRegion {
    public static AnimationFrame[] loadFrames(String base) {
        return (AnimationFrame[]) load(base, 2);
    }
}
