/*
 * Looks up string resources through a given context, or through the one
 * ParentApplication.getContext returns, and can fill format arguments into them.
 */
package com.renteto.parents.x.wrapper.util;

import android.content.Context;

import com.renteto.parents.x.wrapper.ParentApplication;

/**
 * Reads the app's strings, plain or filled in with arguments.
 */
public class ResourceUtils {
    public static String getString(Context context, int resId) {
        return context.getString(resId);
    }

    public static String getString(int resId) {
        return getString(ParentApplication.getContext(), resId);
    }

    public static String formatString(Context context, int resId, Object... args) {
        // Arguments fill the resource's format specifiers as String.format does, so a resource
        // "%1$d left" with argument 3 yields "3 left".
        return context.getString(resId, args);
    }
}
