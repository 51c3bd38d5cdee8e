/*
 * Stand-in for chinaums' unified pay plugin (com.chinaums.pppay.unify.UnifyPayPlugin). Billing
 * stand-in: no payment app can be reached, so every request is answered, after the call returns,
 * as cancelled by the user (code "1000"), or "2000" when the request carries no pay data. Only a
 * test's own call to answerNextForTest may choose the next answer (for example "0000", paid).
 */
package com.chinaums.pppay.unify;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class UnifyPayPlugin {
    public static final String CODE_CANCELLED = "1000";
    public static final String CODE_FAILED = "2000";

    private static UnifyPayPlugin instance;
    private static String testCode;
    private static String testInfo;

    private UnifyPayListener listener;

    public static synchronized UnifyPayPlugin getInstance(Context context) {
        if (instance == null) {
            instance = new UnifyPayPlugin();
        }
        return instance;
    }

    public UnifyPayPlugin setListener(UnifyPayListener listener) {
        this.listener = listener;
        return this;
    }

    public void sendPayRequest(UnifyPayRequest request) {
        final String code;
        final String info;
        if (testCode != null) {
            code = testCode;
            info = testInfo;
            testCode = null;
            testInfo = null;
        } else if (request == null || request.payData == null || request.payData.isEmpty()) {
            code = CODE_FAILED;
            info = "no pay data";
        } else {
            code = CODE_CANCELLED;
            info = "user cancelled";
        }
        final UnifyPayListener target = listener;
        if (target == null) return;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                target.onResult(code, info);
            }
        });
    }

    /** For tests only: the answer the next sendPayRequest gives. */
    public static void answerNextForTest(String resultCode, String resultInfo) {
        testCode = resultCode;
        testInfo = resultInfo;
    }
}
