package com.renteto.parents.x.utils;

import android.app.Activity;
import android.app.ProgressDialog;

/**
 * The one progress dialog a screen shows while it waits: showProgress puts it up (replacing one
 * still showing), dismissProgress takes it down.
 */
public final class DialogUtil {
    private static ProgressDialog progressDialog;

    private DialogUtil() {
    }

    public static void showProgress(Activity activity) {
        showProgress(activity, activity.getString(com.renteto.parents.x.R.string.widget_progress_loading));
    }

    public static void showProgress(Activity activity, String message) {
        dismissProgress();
        if (activity == null || activity.isFinishing()) return;
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage(message);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
    }

    public static void dismissProgress() {
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                try {
                    progressDialog.dismiss();
                } catch (IllegalArgumentException ignored) {
                    // its window is already gone with its activity
                }
            }
            progressDialog = null;
        }
    }
}
