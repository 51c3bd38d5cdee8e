/*
 * Stand-in for Udesk's PreferenceHelper (cn.udesk.PreferenceHelper): string values kept in the
 * named SharedPreferences file of the app.
 */
package cn.udesk;

import android.content.Context;

public class PreferenceHelper {
    public static void write(Context context, String fileName, String key, String value) {
        context.getSharedPreferences(fileName, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    public static String readString(Context context, String fileName, String key) {
        return context.getSharedPreferences(fileName, Context.MODE_PRIVATE).getString(key, null);
    }
}
