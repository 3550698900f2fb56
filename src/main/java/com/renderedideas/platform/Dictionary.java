package com.renderedideas.platform;

/** Another name for ObjectMap. */
public class Dictionary extends ObjectMap {
}
