package com.renteto.parents.x.homework.core;

import android.content.Context;

/**
 * Entry of the homework module: init keeps the application Context and the module's Config for
 * the homework screens; a null config means the defaults.
 */
public final class HomeworkSdk {
    private static Context context;
    private static Config config;

    private HomeworkSdk() {
    }

    public static void init(Context context, Config config) {
        HomeworkSdk.context = context.getApplicationContext();
        HomeworkSdk.config = config != null ? config : new Config();
    }

    public static Context getContext() {
        return context;
    }

    public static Config getConfig() {
        return config;
    }

    /**
     * Settings of the homework module; the defaults serve the parents' app.
     */
    public static class Config {
    }
}
