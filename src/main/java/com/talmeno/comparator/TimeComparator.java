/*
 * Compares courseware items by timestamp through boxed Long values; ascending starts false, so a
 * new comparator sorts newest first until setAscending(true) is called.
 */
package com.talmeno.comparator;

import com.talmeno.model.TimedEvent;

import java.util.Comparator;

/**
 * Orders courseware items by timestamp, ascending or descending.
 */
public class TimeComparator implements Comparator<TimedEvent> {
    private boolean ascending;

    public void setAscending(boolean ascending) {
        this.ascending = ascending;
    }

    @Override
    public int compare(TimedEvent a, TimedEvent b) {
        int result = compareValues(a.getTimestamp(), b.getTimestamp());
        // Descending negates the result: timestamps 5 and 9 give -1, returned as 1, so 9 sorts
        // before 5.
        return ascending ? result : -result;
    }

    private static int compareValues(Long x, Long y) {
        if (x == null) {
            return y == null ? 0 : -1;
        }
        return y == null ? 1 : x.compareTo(y);
    }
}
