/*
 * Stand-in for the WeChat SDK's factory (com.tencent.mm.sdk.openapi.WXAPIFactory): hands out an
 * IWXAPI that looks for the WeChat app through the PackageManager and registers app ids in memory.
 */
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.pm.PackageManager;

public class WXAPIFactory {
    private static final String WECHAT_PACKAGE = "com.tencent.mm";

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new Api(context.getApplicationContext(), appId);
    }

    private static final class Api implements IWXAPI {
        private final Context context;
        private String registeredAppId;

        Api(Context context, String appId) {
            this.context = context;
            // The appId given to createWXAPI is dropped, so b() stays false until registerApp
            // succeeds.
            this.registeredAppId = null;
        }

        @Override
        public boolean registerApp(String appId) {
            // Registration is only kept in this object; the WeChat SDK's registerApp also contacts
            // the installed WeChat app, which this stub never does.
            if (appId == null || appId.isEmpty()) return false;
            registeredAppId = appId;
            return true;
        }

        @Override
        public boolean a(String appId) {
            return registerApp(appId);
        }

        @Override
        public boolean a() {
            try {
                context.getPackageManager().getPackageInfo(WECHAT_PACKAGE, 0);
                return true;
            } catch (PackageManager.NameNotFoundException e) {
                return false;
            }
        }

        @Override
        public boolean b() {
            return a() && registeredAppId != null;
        }
    }
}
