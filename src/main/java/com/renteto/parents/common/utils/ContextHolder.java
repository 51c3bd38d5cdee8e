package com.renteto.parents.common.utils;

import android.content.Context;

/**
 * Holds the application Context for code that has no Context of its own. The Application sets it
 * once in onCreate through init.
 */
public final class ContextHolder {
    public static Context context;

    private ContextHolder() {
    }

    public static void init(Context context) {
        ContextHolder.context = context.getApplicationContext();
    }
}
