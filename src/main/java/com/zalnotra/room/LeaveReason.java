package com.zalnotra.room;

/**
 * Why the room put this user out: the teacher removed them, or a user of the same identity came
 * in.
 */
public class LeaveReason {
    public static final int KICKED_OUT = 1;
    public static final int SAME_IDENTITY = 2;
}
