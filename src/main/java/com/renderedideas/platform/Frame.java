package com.renderedideas.platform;

/** A frame of the pet's animations. */
public class Frame extends ImageRegion {
    public static Frame[] loadAll(String base) {
        return (Frame[]) load(base, 1);
    }
}
