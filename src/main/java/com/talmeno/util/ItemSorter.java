/*
 * Sorts TimedEvent lists by name, time or type and can move a zero-timestamp entry to the front.
 * sortItems stores the sort key and direction on the singleton and then sorts. Direct calls to
 * sortAndPinFirst therefore reuse the last stored settings, which start as name order, descending.
 */
package com.talmeno.util;

import java.util.Collections;
import java.util.List;

import com.talmeno.comparator.NameComparator;
import com.talmeno.comparator.TimeComparator;
import com.talmeno.comparator.TypeComparator;
import com.talmeno.model.TimedEvent;

public class ItemSorter {
    private static ItemSorter instance;
    private int sortType = 1;
    private boolean ascending = false;
    private NameComparator nameComparator;
    private TimeComparator timeComparator;
    private TypeComparator typeComparator;

    private ItemSorter() {
    }


    public static ItemSorter getInstance() {
        if (instance == null) {
            synchronized (ItemSorter.class) {
                if (instance == null) {
                    instance = new ItemSorter();
                }
            }
        }
        return instance;
    }

    public List<TimedEvent> sortItems(int sortType, boolean ascending,  List<TimedEvent> items,
                                     boolean hasHost) {
        this.ascending = ascending;
        this.sortType = sortType;
        return sortAndPinFirst(items, hasHost);
    }

    /**
     * Works on the list in place. Walking backwards means a removal never shifts unvisited
     * indices. Every zero-timestamp item is removed, and because the lowest-index one is assigned
     * last, it is the one kept. Only that item returns, at index 0, and only when hasHost is true;
     * any other zero-timestamp items are dropped.
     */
    public List<TimedEvent> sortAndPinFirst(List<TimedEvent> items, boolean hasHost) {
        TimedEvent hostItem = null;

        if (items.size() > 0) {
            for (int i = items.size() - 1; i >= 0; i--) {
                if (items.get(i).getTimestamp() == 0) {
                    hostItem = items.get(i);
                    items.remove(i);
                }
            }
            applySort(items);

            if (hasHost && hostItem != null) {

                items.add(0,hostItem);
            }
        }
        return items;
    }

    private void applySort(List<TimedEvent> items) {
        // 1 sorts by name, 2 by time and 3 by type; any other value leaves the order unchanged.
        // Each comparator is created once and has its direction reset before every sort.
        switch (sortType) {
            case 1:
                if (nameComparator == null) {
                    nameComparator = new NameComparator();
                }
                nameComparator.setAscending(ascending);
                Collections.sort(items, nameComparator);
                break;

            case 2:
                if (timeComparator == null) {
                    timeComparator = new TimeComparator();
                }
                timeComparator.setAscending(ascending);
                Collections.sort(items, timeComparator);
                break;

            case 3:
                if (typeComparator == null) {
                    typeComparator = new TypeComparator();
                }
                typeComparator.setAscending(ascending);
                Collections.sort(items, typeComparator);
                break;
        }
    }
}
