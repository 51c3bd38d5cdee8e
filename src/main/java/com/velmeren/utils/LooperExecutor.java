package com.velmeren.utils;

import android.os.Handler;
import android.os.HandlerThread;

import java.util.concurrent.Executor;

/**
 * Runs tasks one at a time, in order, on its own looper thread. requestStart starts the thread;
 * tasks given before that wait until it runs.
 */
public class LooperExecutor implements Executor {
    private final Object lock = new Object();
    private HandlerThread thread;
    private Handler handler;
    private final java.util.ArrayList<Runnable> waiting = new java.util.ArrayList<>();

    public void requestStart() {
        synchronized (lock) {
            if (thread != null) {
                return;
            }
            thread = new HandlerThread("LooperExecutor");
            thread.start();
            handler = new Handler(thread.getLooper());
            for (Runnable runnable : waiting) {
                handler.post(runnable);
            }
            waiting.clear();
        }
    }

    @Override
    public void execute(Runnable runnable) {
        synchronized (lock) {
            if (handler == null) {
                waiting.add(runnable);
            } else {
                handler.post(runnable);
            }
        }
    }
}
