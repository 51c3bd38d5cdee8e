package com.renteto.parents.common;

import android.content.Context;

import com.renteto.parents.common.utils.ContextHolder;

/**
 * Sets up the common library: its helpers get the application context.
 */
public class CommonSdk {
    public static void init(Context context, boolean debug) {
        ContextHolder.init(context);
    }
}
