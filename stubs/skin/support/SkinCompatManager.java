// Stand-in for the skin-support library's manager (skin.support.SkinCompatManager), under the
// obfuscated members the app calls: a(Application) sets it up, k() loads the saved skin, a() gives
// the instance and a(boolean) switches skinning of the status bar colour. Skins are named in the
// app's preferences; no skin package exists here, so the saved name is only kept.
package skin.support;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

public class SkinCompatManager {
    private static final String PREFS = "skin_support";
    private static final String KEY_SKIN = "skin_name";
    private static volatile SkinCompatManager instance;

    private final Application application;
    private String skinName = "";
    private boolean skinLoaded;
    private boolean statusBarSkinned = true;

    private SkinCompatManager(Application application) {
        this.application = application;
    }

    public static SkinCompatManager a(Application application) {
        if (instance == null) {
            synchronized (SkinCompatManager.class) {
                if (instance == null) {
                    instance = new SkinCompatManager(application);
                }
            }
        }
        return instance;
    }

    public static SkinCompatManager a() {
        return instance;
    }

    /**
     * Loads the skin saved in the preferences; an empty name is the app's own look.
     */
    public SkinCompatManager k() {
        SharedPreferences prefs = application.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        skinName = prefs.getString(KEY_SKIN, "");
        skinLoaded = true;
        return this;
    }

    public SkinCompatManager a(boolean enable) {
        statusBarSkinned = enable;
        return this;
    }
}
