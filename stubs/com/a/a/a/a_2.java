/*
 * Stand-in for the obfuscated channel reader com.a.a.a.a_2, kept under that name as AppInitializer
 * calls it: a(context) gives the distribution channel the app was built for, read from the
 * manifest meta-data "CHANNEL", or null when the build names none.
 */
package com.a.a.a;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class a_2 {
    public static String a(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            if (metaData == null) return null;
            Object channel = metaData.get("CHANNEL");
            return channel != null ? String.valueOf(channel) : null;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
