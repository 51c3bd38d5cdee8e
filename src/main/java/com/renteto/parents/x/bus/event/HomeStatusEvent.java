package com.renteto.parents.x.bus.event;

/**
 * Posted to change what the home tab shows; status is handed to HomePageView.showStatus.
 */
public class HomeStatusEvent {
    public final int status;

    public HomeStatusEvent(int status) {
        this.status = status;
    }
}
