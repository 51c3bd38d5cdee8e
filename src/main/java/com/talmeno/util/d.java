package com.talmeno.util;

import android.content.Context;

/**
 * Obfuscated entry the app calls for dp to pixels; the same as KeyboardUtils.dpToPx.
 */
public class d {

    public static int a(Context context, float valueInDp) {
        return KeyboardUtils.dpToPx(context, valueInDp);
    }
}
