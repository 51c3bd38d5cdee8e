package com.zalnotra.interfaces;

/**
 * The app's handler for the result of entering a room: 0 when entered, else the error code.
 */
public interface ClassroomCallback {
    void showErrorCode(int code);
}
