/*
 * Converts packed 32-bit ARGB ints into RGB component arrays and "#RRGGBB" hex strings, and
 * formats separate ARGB components as "#AARRGGBB".
 */
package com.talmeno.util;

public class ColorUtils {

    public static String toHexString(int color) {
        Integer[] rgba = toRgbComponents(color);

        // Alpha is dropped, so 0x80FF8000 gives "#FF8000"; each component prints as two uppercase
        // hex digits.
        String hex = String.format("#%02X%02X%02X", rgba[0], rgba[1], rgba[2]);

        return hex;
    }

    public static Integer[] toRgbComponents(int color) {
        int alpha = (color & 0xff000000) >>> 24;
        int red = (color & 0x00ff0000) >> 16;
        int green = (color & 0x0000ff00) >> 8;
        int blue = (color & 0x000000ff) >> 0;

        return new Integer[]{red, green, blue};
    }

    public static String toArgbHexString(int a, int r, int g, int b) {

        String hex = String.format("#%02X%02X%02X%02X", a, r, g, b);

        return hex;
    }
}
