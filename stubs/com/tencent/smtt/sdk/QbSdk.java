/*
 * Stand-in for the Tencent X5 web core loader (com.tencent.smtt.sdk.QbSdk): no X5 core can be
 * downloaded here, so initialisation reports at once that the core step is done and that the X5
 * view is not available (pages then use the system WebView). c(flag) is the obfuscated switch the
 * app sets after init, kept under that name.
 */
package com.tencent.smtt.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class QbSdk {
    private static boolean x5Ready;
    private static boolean flagC;

    public interface PreInitCallback {
        void onViewInitFinished(boolean isSuccess);

        void onCoreInitFinished();
    }

    public static void initX5Environment(Context context, final PreInitCallback callback) {
        x5Ready = false;
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onCoreInitFinished();
                callback.onViewInitFinished(x5Ready);
            }
        });
    }

    public static void c(boolean flag) {
        flagC = flag;
    }
}
