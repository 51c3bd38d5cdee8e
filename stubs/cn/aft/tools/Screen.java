/*
 * Stand-in for the private "aft" tools' screen helper (cn.aft.tools.Screen): the screen width, and
 * dimming an activity's window behind a popup and undoing it.
 */
package cn.aft.tools;

import android.app.Activity;
import android.content.Context;
import android.view.WindowManager;

public class Screen {
    public static int getWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static void becomeDark(Activity activity, float alpha) {
        setAlpha(activity, alpha);
    }

    public static void becomeNormal(Activity activity) {
        setAlpha(activity, 1f);
    }

    private static void setAlpha(Activity activity, float alpha) {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = alpha;
        activity.getWindow().setAttributes(params);
    }
}
