package com.zalnotra.d;

import com.zalnotra.room.LeaveReason;

/**
 * Obfuscated form of LeaveReason: c is KICKED_OUT, d is SAME_IDENTITY.
 */
public class h {
    public static final int c = LeaveReason.KICKED_OUT;
    public static final int d = LeaveReason.SAME_IDENTITY;
}
