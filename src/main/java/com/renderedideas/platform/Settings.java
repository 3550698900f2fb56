package com.renderedideas.platform;

/** Another name for Storage. */
public class Settings extends Storage {
    public static String get(String key) {
        return read(key);
    }
}
