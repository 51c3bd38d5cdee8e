package com.velmeren.utils;

import android.os.Handler;
import android.os.HandlerThread;

/**
 * A named background thread; postRunnable runs each task on it in posting order.
 */
public class DispatchQueue {
    private final Handler handler;

    public DispatchQueue(String name) {
        HandlerThread thread = new HandlerThread(name);
        thread.start();
        handler = new Handler(thread.getLooper());
    }

    public void postRunnable(Runnable runnable) {
        handler.post(runnable);
    }
}
