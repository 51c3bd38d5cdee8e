package com.renteto.parents.x.bus.events;

/**
 * Posted when a login finishes or must be redone; source names the screen that should close.
 */
public class LoginEvent {
    public final String source;

    public LoginEvent(String source) {
        this.source = source;
    }
}
