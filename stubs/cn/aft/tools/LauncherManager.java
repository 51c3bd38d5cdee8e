/*
 * Stand-in for the private "aft" tools' screen launcher (cn.aft.tools.LauncherManager):
 * getLauncher().launch(activity, screen) starts that activity class.
 */
package cn.aft.tools;

import android.app.Activity;
import android.content.Intent;

public class LauncherManager {
    private static final Launcher LAUNCHER = new Launcher();

    public static Launcher getLauncher() {
        return LAUNCHER;
    }

    public static class Launcher {
        public void launch(Activity activity, Class<? extends Activity> screen) {
            activity.startActivity(new Intent(activity, screen));
        }
    }
}
