/*
 * Compares courseware items by name, with a missing name counted smallest; ascending starts false,
 * so a new comparator sorts descending until setAscending(true) is called.
 */
package com.talmeno.comparator;

import com.talmeno.model.TimedEvent;

import java.util.Comparator;

/**
 * Orders courseware items by name, ascending or descending.
 */
public class NameComparator implements Comparator<TimedEvent> {
    private boolean ascending;

    public void setAscending(boolean ascending) {
        this.ascending = ascending;
    }

    @Override
    public int compare(TimedEvent a, TimedEvent b) {
        int result = compareValues(a.getName(), b.getName());
        // Descending negates the result: "a" against "b" gives -1, returned as 1, so "b" sorts
        // first and missing names sort last.
        return ascending ? result : -result;
    }

    private static int compareValues(String x, String y) {
        if (x == null) {
            return y == null ? 0 : -1;
        }
        return y == null ? 1 : x.compareTo(y);
    }
}
