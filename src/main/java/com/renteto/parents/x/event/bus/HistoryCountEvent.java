package com.renteto.parents.x.event.bus;

/**
 * Posted with the number of search history entries left.
 */
public class HistoryCountEvent {
    public final int count;

    public HistoryCountEvent(int count) {
        this.count = count;
    }
}
