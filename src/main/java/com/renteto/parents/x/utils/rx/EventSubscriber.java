package com.renteto.parents.x.utils.rx;

import android.util.Log;

import rx.Subscriber;

/**
 * A subscriber for RxBus events. An exception thrown while handling one event is logged and the
 * subscription stays alive for the next events (a plain subscriber would be ended by it).
 */
public abstract class EventSubscriber<T> extends Subscriber<T> {
    private static final String TAG = "EventSubscriber";

    public abstract void handleEvent(T event);

    @Override
    public final void onNext(T event) {
        try {
            handleEvent(event);
        } catch (RuntimeException e) {
            Log.e(TAG, "event handler failed for " + event, e);
        }
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        Log.e(TAG, "event stream failed", e);
    }
}
