/*
 * Shares one lazily created Baidu LocationClient among listeners and tracks them in a static set.
 * registerListener adds a listener to both and starts the client. unregisterListener removes it
 * and stops the client once the set is empty.
 */
package com.renteto.parents.x.utils;

import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.renteto.parents.common.utils.ContextHolder;

import java.util.HashSet;
import java.util.Set;

/**
 * One location client for the app: registering a listener starts locating, and when the last
 * listener is gone the client stops.
 */
public final class LocationHelper {
    private static LocationClient client;
    private static final Set<BDLocationListener> listeners = new HashSet<>();

    private LocationHelper() {
    }

    private static LocationClient client() {
        // The client is built on first use from ContextHolder.context, not when the class loads.
        if (client == null) {
            client = new LocationClient(ContextHolder.context);
        }
        return client;
    }

    public static void registerListener(BDLocationListener listener) {
        if (listener == null) return;
        listeners.add(listener);
        client().registerLocationListener(listener);
        // start is called on every registration, including when the client is already running.
        client().start();
    }

    public static void unregisterListener(BDLocationListener listener) {
        // A null client means no listener was ever registered, because only registerListener
        // creates it.
        if (listener == null || client == null) return;
        listeners.remove(listener);
        client.unRegisterLocationListener(listener);
        // The set, not the client, decides when to stop. A listener added twice counts once, so
        // one unregister removes it.
        if (listeners.isEmpty()) {
            client.stop();
        }
    }
}
