package com.zalnotra.c;

/**
 * Obfuscated form of the room notices (ClassroomNotify): d(reason) when put out of the room, o()
 * when the class starts, p() when it ends.
 */
public interface b {
    void d(int errorCode);

    void o();

    void p();
}
