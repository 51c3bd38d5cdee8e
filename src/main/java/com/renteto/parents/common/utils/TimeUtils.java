package com.renteto.parents.common.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Reads the numbers the server sends as text, and writes amounts with a fixed number of decimals.
 * Text that is no number reads as 0.
 */
public class TimeUtils {
    public enum DecimalPlaces {
        BIT_2(2);

        final int places;

        DecimalPlaces(int places) {
            this.places = places;
        }
    }

    public static float toFloat(String text) {
        try {
            return Float.parseFloat(text.trim());
        } catch (RuntimeException e) {
            return 0f;
        }
    }

    public static int toInt(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    public static long toLong(String text) {
        try {
            return Long.parseLong(text.trim());
        } catch (RuntimeException e) {
            return 0L;
        }
    }

    /** The seconds left, sent as text; 0 when the text is no number. */
    public static long parseRemainSeconds(String text) {
        return toLong(text);
    }

    /** The number with the given decimals, rounded half up: 12.345 with BIT_2 is "12.35". */
    public static String format(double number, DecimalPlaces places) {
        return new BigDecimal(String.valueOf(number)).setScale(places.places, RoundingMode.HALF_UP).toPlainString();
    }

    /** The number the server sent as text, with the given decimals; text that is no number reads as 0. */
    public static String format(String number, DecimalPlaces places) {
        try {
            return format(Double.parseDouble(number.trim()), places);
        } catch (RuntimeException e) {
            return format(0, places);
        }
    }
}
