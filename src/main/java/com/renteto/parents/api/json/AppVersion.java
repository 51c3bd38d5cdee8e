/*
 * Returns the installed app's versionName, read from the package manager for this app's own
 * package.
 */
package com.renteto.parents.api.json;

import android.content.pm.PackageManager;

import com.renteto.parents.api.ApiInitializer;

/**
 * The app's own version, as the manifest gives it.
 */
public class AppVersion {

    public static String getVersionName() {
        try {
            return ApiInitializer.appContext.getPackageManager()
                    .getPackageInfo(ApiInitializer.appContext.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // A failed package lookup yields an empty string, not null.
            return "";
        }
    }
}
