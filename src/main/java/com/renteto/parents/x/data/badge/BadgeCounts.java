package com.renteto.parents.x.data.badge;

/**
 * The badge numbers the tabs show, kept statically; a BadgeCounts object posted on the RxBus tells
 * listeners that they changed or should be fetched again. A null number is not known yet.
 */
public class BadgeCounts {
    /** Unread messages of the last fetch; above zero the message list reloads. */
    public static Integer count;
    /** The fetched unread count; null asks the next badge listener to fetch it again. */
    public static Integer cachedCount;
    /** Unread messages shown on the message tab (over nine as "9+"). */
    public static Integer messageCount;
    /** The number on the red dot of the nav bar. */
    public static Integer redPointCount;
}
