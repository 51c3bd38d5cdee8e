/*
 * Maps numbers to Chinese month and weekday labels, held in two SparseArrays that are filled once
 * when the class loads.
 */
package com.renteto.parents.x.utils;

import android.support.annotation.Nullable;
import android.util.SparseArray;

public class CalendarNames {
    private static SparseArray<String> monthNames = new SparseArray<>(12);
    private static SparseArray<String> weekdayNames = new SparseArray<>(7);

    static {
        monthNames.append(1, "一月");
        monthNames.append(2, "二月");
        monthNames.append(3, "三月");
        monthNames.append(4, "四月");
        monthNames.append(5, "五月");
        monthNames.append(6, "六月");
        monthNames.append(7, "七月");
        monthNames.append(8, "八月");
        monthNames.append(9, "九月");
        monthNames.append(10, "十月");
        monthNames.append(11, "十一月");
        monthNames.append(12, "十二月");
    }

    static {
        // Keys run from 1 for Monday to 7 for Sunday.
        weekdayNames.append(1, "周一");
        weekdayNames.append(2, "周二");
        weekdayNames.append(3, "周三");
        weekdayNames.append(4, "周四");
        weekdayNames.append(5, "周五");
        weekdayNames.append(6, "周六");
        weekdayNames.append(7, "周日");
    }

    @Nullable
    public static String getWeekdayName(int key, boolean mondayFirst) {
        // With mondayFirst, keys are shifted so that 1 gives the Sunday label and 2 to 7 give
        // Monday to Saturday, as in Calendar.DAY_OF_WEEK. A key with no entry, such as 0, returns
        // null.
        if (mondayFirst) {
            if (key > 1) {
                key--;
            } else if (key == 1) {
                key = 7;
            }
        }
        return weekdayNames.get(key);
    }

    @Nullable
    public static String getWeekdayName(String key, boolean mondayFirst) {
        int _key = 7;
        String name;
        try {
            _key = Integer.valueOf(key);
            name=getWeekdayName(_key, mondayFirst);
        } catch (Exception e) {
            // A null or non-numeric key falls back to the Sunday label.
            name=getWeekdayName(7, false);
        }
        return name;
    }

}
