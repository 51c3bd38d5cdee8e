package com.renteto.parents.x.widget.activedialog.util;

import android.content.Context;

/**
 * The screen's size, filled once at start-up (AppInitializer.initScreenMetrics), for sizing the
 * ad dialog.
 */
public final class ScreenConfig {
    public static float density;
    public static int densityDpi;
    public static int widthPixels;
    public static int heightPixels;
    public static int widthDp;
    public static int heightDp;

    private ScreenConfig() {
    }

    public static int pxToDp(Context context, float px) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (px / scale + 0.5f);
    }
}
