/*
 * Stand-in for MobTech's MobSDK (com.mob.MobSDK): keeps the application context it is started with;
 * no MobTech service is reachable here.
 */
package com.mob;

import android.content.Context;

public class MobSDK {
    private static Context context;

    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
    }
}
