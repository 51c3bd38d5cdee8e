/*
 * Formats and parses dates with a fixed set of patterns, works out the current year and formats
 * countdowns.
 */
package com.renteto.parents.x.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {
    public enum DateFormatType {
        yyyy_MM_dd__HH___mm___ss("yyyy-MM-dd HH:mm:ss"),
        yyyy_MM_dd__HH___mm("yyyy-MM-dd HH:mm"),
        yyyy_MM_dd("yyyy-MM-dd"),
        MM("MM"),
        yyyyMMddHHmmss("yyyyMMddHHmmss");

        private String pattern;

        DateFormatType(String pattern) {
            this.pattern = pattern;
        }

        public SimpleDateFormat newFormat() {
            // Each call makes a new SimpleDateFormat in the default locale, so no format object is
            // shared between callers or threads.
            return new SimpleDateFormat(pattern);
        }

    }

    public static String formatDate(Date date, DateFormatType type) {
        return type.newFormat().format(date);
    }

    public static Date parseDate(String date, DateFormatType formatType) {
        return parseDate(date,formatType.newFormat());
    }

    public static Date parseDate(String date, SimpleDateFormat format) {
        Date d;
        try {
            d = format.parse(date);
        } catch (Exception e) {
            e.printStackTrace();
            // A parse failure prints the stack trace and returns the current time, so callers
            // cannot tell a failed parse from now.
            d = new Date();
        }
        return d;
    }

    public static int getCurrentYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /**
     * A remaining time for a countdown label: "HH:mm:ss", with the whole days in front from one day
     * up, e.g. 90061000 ms gives "1天01:01:01". Negative times count as zero.
     */
    public static String formatCountDown(long millis) {
        long seconds = Math.max(0, millis) / 1000;
        long days = seconds / 86400;
        // Hours are taken modulo a day because whole days are shown separately; Locale.US keeps
        // the digits ASCII.
        String time = String.format(Locale.US, "%02d:%02d:%02d", seconds % 86400 / 3600, seconds % 3600 / 60, seconds % 60);
        return days > 0 ? days + "天" + time : time;
    }
}
