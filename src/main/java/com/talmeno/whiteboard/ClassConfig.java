package com.talmeno.whiteboard;

/**
 * Whiteboard state set by the room: whether the class's whiteboard is ready, and the one-based
 * index of the whiteboard background colour ("" for the default).
 */
public class ClassConfig {
    public static volatile boolean isReady = false;
    public static volatile String colorIndex = "";
}
