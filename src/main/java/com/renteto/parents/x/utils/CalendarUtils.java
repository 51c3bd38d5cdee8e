package com.renteto.parents.x.utils;

import java.util.Calendar;

/**
 * Calendar helpers for the order screens.
 */
public final class CalendarUtils {

    private CalendarUtils() {
    }

    /**
     * The weekday of the date as shown in the app, e.g. "周三".
     */
    public static String getWeekDay(Calendar calendar) {
        // Calendar counts Sunday as 1, which is what CalendarNames' Monday-first shift expects.
        return CalendarNames.getWeekdayName(calendar.get(Calendar.DAY_OF_WEEK), true);
    }
}
