package com.zalnotra.interfaces;

/**
 * What the app hears from a room it is in: leaving it for a LeaveReason, the class starting and
 * ending.
 */
public interface ClassroomNotify {
    void onClassroomError(int code);

    void onClassStarted();

    void onClassEnded();
}
