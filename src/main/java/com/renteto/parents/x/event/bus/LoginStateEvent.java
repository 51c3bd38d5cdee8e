package com.renteto.parents.x.event.bus;

/**
 * Posted when the login state changes: 1 logged out, 2 logged in.
 */
public class LoginStateEvent {
    public final int state;

    public LoginStateEvent(int state) {
        this.state = state;
    }
}
