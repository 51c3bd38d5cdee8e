package com.renteto.parents.common.framework;

import android.os.CountDownTimer;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Presenter base: holds the attached view, subscribes its events when the view is attached, and
 * keeps the subscriptions it starts until the view is detached.
 */
public class BasePresenter<V> implements MvpPresenter<V> {
    private V view;
    private CompositeSubscription subscriptions = new CompositeSubscription();

    @Override
    public void attachView(V view) {
        this.view = view;
        if (subscriptions.isUnsubscribed()) {
            subscriptions = new CompositeSubscription();
        }
        subscribeEvents();
    }

    @Override
    public void detachView() {
        subscriptions.unsubscribe();
        view = null;
    }

    /**
     * Hook for the RxBus events a presenter listens to while its view is attached.
     */
    protected void subscribeEvents() {
    }

    public V getView() {
        return view;
    }

    public boolean isViewAttached() {
        return view != null;
    }

    public void addSubscription(Subscription subscription) {
        subscriptions.add(subscription);
    }

    /**
     * Throttle for reloads a user can repeat quickly: a presenter clears canRefresh and starts
     * refreshTimer when it reloads; the timer lets the next reload through after three seconds.
     */
    protected boolean canRefresh = true;
    protected final CountDownTimer refreshTimer = new CountDownTimer(3000, 3000) {
        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            canRefresh = true;
        }
    };
}
