/*
 * Loads and plays a timer sound through one static SoundPool shared by all callers.
 */
package com.talmeno.util;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import edusdk.R;

public class SoundPlayer {
    public static SoundPool soundPool;
    private static SoundPlayer instance;
    private static Context context;
    public static synchronized SoundPlayer getInstance() {
        if (instance == null) {
            instance = new SoundPlayer();
        }
        return instance;
    }

    public void loadTimerSound(Context context) {
        this.context = context.getApplicationContext();
        if (soundPool == null) {
            soundPool = new SoundPool(10, AudioManager.STREAM_VOICE_CALL, 0);
        }
        // The pool is created once, with up to 10 streams on the voice-call stream, but each call
        // loads the sample into it again.
        soundPool.load(context, R.raw.tk_timer_default, 1);
    }

    public void playTimerSound() {
        if (soundPool != null) {
            // Plays sample ID 1 at full volume with no loop and at normal rate; does nothing
            // before loadTimerSound.
            soundPool.play(1, 1, 1, 0, 0, 1);
        }
    }
}
