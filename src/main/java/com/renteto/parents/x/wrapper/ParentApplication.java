package com.renteto.parents.x.wrapper;

import android.app.Application;
import android.content.Context;

import com.renteto.parents.x.utils.AppInitializer;

/**
 * The application: keeps itself reachable for code without a context and runs the app's
 * initialization.
 */
public class ParentApplication extends Application {
    private static ParentApplication instance;

    public static ParentApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    public static Context getAppContext() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        AppInitializer.init(this);
    }
}
