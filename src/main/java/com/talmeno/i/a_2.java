package com.talmeno.i;

import android.app.Application;

import com.velmeren.room.TKRoomManager;
import com.zalnotra.room.RoomClient;

import edusdk.R;

/**
 * Obfuscated SDK set-up the app calls once from its start-up: the room manager gets the
 * application context, and the room client its host from the setting tk_room_host.
 */
public class a_2 {

    public static void a(Application application) {
        TKRoomManager.getInstance().init(application);
        RoomClient.host = application.getString(R.string.tk_room_host);
    }
}
