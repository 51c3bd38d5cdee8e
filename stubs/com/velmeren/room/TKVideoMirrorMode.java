// Stand-in for the classroom SDK's mirror setting of the local video (com.velmeren.room).
package com.velmeren.room;

public enum TKVideoMirrorMode {
    TKVideoMirrorModeAuto, TKVideoMirrorModeEnable, TKVideoMirrorModeDisabled
}
