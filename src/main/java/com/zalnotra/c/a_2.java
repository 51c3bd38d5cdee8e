package com.zalnotra.c;

/**
 * Obfuscated form of the room entry's result handler (ClassroomCallback): a(code).
 */
public interface a_2 {
    void a(int errorCode);
}
