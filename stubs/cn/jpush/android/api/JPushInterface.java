/*
 * Stand-in for the JPush client (cn.jpush.android.api.JPushInterface): the push service itself
 * cannot be reached here, so this keeps the registration state the app sets (debug mode, started,
 * alias) in the app's own preferences, where a later start reads it back.
 */
package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;

public class JPushInterface {
    private static final String PREFS = "jpush_stand_in";
    private static final String KEY_ALIAS = "alias";

    private static boolean debugMode;
    private static boolean started;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    /** Starts the push client for this app; an alias set earlier is kept. */
    public static void init(Context context) {
        started = true;
    }

    /** Binds the alias to this device; sequence only tags the request, as the real call does. */
    public static void setAlias(Context context, int sequence, String alias) {
        prefs(context).edit().putString(KEY_ALIAS, alias).apply();
    }

    /** Removes the alias bound to this device. */
    public static void deleteAlias(Context context, int sequence) {
        prefs(context).edit().remove(KEY_ALIAS).apply();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
