package com.talmeno.i;

import android.app.Application;

import com.velmeren.room.TKRoomManager;

/**
 * Obfuscated SDK set-up the app calls once from its start-up: the room manager gets the
 * application context.
 */
public class a_2 {

    public static void a(Application application) {
        TKRoomManager.getInstance().init(application);
    }
}
