// Stand-in for the RongCloud IM SDK (in-process): formats a message time for a conversation list row.
package io.rong.imkit.utils;

import android.content.Context;
import android.text.format.DateFormat;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class RongDateUtils {

    private RongDateUtils() {
    }

    /**
     * Today: the time ("14:05", or "2:05 PM" when the device uses a 12-hour clock); yesterday:
     * "昨天"; earlier this year: "MM-dd"; before that: "yyyy-MM-dd".
     */
    public static String getConversationListFormatDate(long dateMillis, Context context) {
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(dateMillis);
        Calendar now = Calendar.getInstance();
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_YEAR, -1);
        Date date = new Date(dateMillis);
        if (sameDay(then, now)) {
            boolean is24 = context == null || DateFormat.is24HourFormat(context);
            return new SimpleDateFormat(is24 ? "HH:mm" : "h:mm a", Locale.getDefault()).format(date);
        }
        if (sameDay(then, yesterday)) {
            return "昨天";
        }
        if (then.get(Calendar.YEAR) == now.get(Calendar.YEAR)) {
            return new SimpleDateFormat("MM-dd", Locale.getDefault()).format(date);
        }
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date);
    }

    private static boolean sameDay(Calendar a, Calendar b) {
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }
}
