package com.velmeren.media.entity;

/**
 * ICE state of one peer connection, as the connection reports it.
 */
public enum IceState {
    NEW, CHECKING, CONNECTED, COMPLETED, FAILED, DISCONNECTED, CLOSED;

    public static IceState from(String state) {
        return valueOf(state.toUpperCase(java.util.Locale.US));
    }
}
