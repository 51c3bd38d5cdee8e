package com.renteto.parents.x.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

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

        /**
         * A new instance on every call, because SimpleDateFormat is not thread-safe and must not
         * be shared.
         */
        public SimpleDateFormat newFormat() {
            return new SimpleDateFormat(pattern);
        }

    }

    public static String formatDate(Date date, DateFormatType type) {
        return type.newFormat().format(date);
    }

    public static Date parseDate(String date, DateFormatType formatType) {
        return parseDate(date,formatType.newFormat());
    }

    /**
     * Never fails outward. Any parse error, including a null input, returns the current time
     * instead.
     */
    public static Date parseDate(String date, SimpleDateFormat format) {
        Date d;
        try {
            d = format.parse(date);
        } catch (Exception e) {
            e.printStackTrace();
            d = new Date();
        }
        return d;
    }
}
