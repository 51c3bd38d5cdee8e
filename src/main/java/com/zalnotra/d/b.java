package com.zalnotra.d;

import android.app.Activity;

import com.zalnotra.c.a_2;
import com.zalnotra.interfaces.ClassroomCallback;
import com.zalnotra.interfaces.ClassroomNotify;
import com.zalnotra.room.RoomClient;

import java.util.Map;

/**
 * Obfuscated form of RoomClient that the lesson plan screen uses: a is the room host, b() the
 * instance, a(callback, notify) registers the app's handlers, a(activity, map) enters a live room
 * and a(activity, string) plays a recording. Every call goes to RoomClient.
 */
public class b {
    public static String a = RoomClient.host;
    private static final b instance = new b();

    public static b b() {
        return instance;
    }

    public void a(final a_2 callback, final com.zalnotra.c.b notify) {
        RoomClient.getInstance().setCallbacks(new ClassroomCallback() {
            @Override
            public void showErrorCode(int code) {
                callback.a(code);
            }
        }, new ClassroomNotify() {
            @Override
            public void onClassroomError(int code) {
                notify.d(code);
            }

            @Override
            public void onClassStarted() {
                notify.o();
            }

            @Override
            public void onClassEnded() {
                notify.p();
            }
        });
    }

    public void a(Activity activity, Map<String, Object> params) {
        RoomClient.getInstance().joinRoom(activity, params);
    }

    public void a(Activity activity, String playbackParams) {
        RoomClient.getInstance().joinPlayBackRoom(activity, playbackParams);
    }
}
