package com.renteto.parents.x.event.bus;

/**
 * Posted when the user is logged out, so open screens close.
 */
public class LogoutEvent {
}
