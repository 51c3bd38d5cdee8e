/*
 * Stand-in for Tencent Bugly (com.tencent.bugly.Bugly): crash reports cannot be uploaded here, so
 * init records the app id and strategy and, unless Beta.autoCheckUpgrade is on, checks nothing.
 */
package com.tencent.bugly;

import android.content.Context;

public class Bugly {
    static String appId;
    static BuglyStrategy strategy;
    static boolean debug;

    public static void init(Context context, String appId, boolean isDebug, BuglyStrategy strategy) {
        Bugly.appId = appId;
        Bugly.debug = isDebug;
        Bugly.strategy = strategy != null ? strategy : new BuglyStrategy();
    }
}
