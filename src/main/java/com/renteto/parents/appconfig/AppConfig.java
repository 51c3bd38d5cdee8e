/*
 * Static holder read from anywhere. init sets the flavor, which MainPagerAdapter reads to decide
 * the tab count; until init runs, the flavor is JiaYi. The service phone starts empty, and
 * setServicePhone turns null into an empty string, so getServicePhone never returns null.
 */
package com.renteto.parents.appconfig;

import android.app.Application;

/**
 * The build's flavor and its keys, and the service phone the server hands out.
 */
public class AppConfig {
    public enum AppFlavor {
        JiaYi,
        Jerry
    }

    public static AppFlavor flavor = AppFlavor.JiaYi;
    private static String servicePhone = "";

    public static void init(Application app, AppFlavor appFlavor) {
        flavor = appFlavor;
    }

    public static String getAppCode() {
        return "YOUR_BUGLY_APP_ID";
    }

    public static String getPushAppKey() {
        return "YOUR_UMENG_APP_KEY";
    }

    public static String getAppKey() {
        return "YOUR_APP_KEY";
    }

    public static String getWechatAppId() {
        return "YOUR_WX_APP_ID";
    }

    public static String getServicePhone() {
        return servicePhone;
    }

    public static void setServicePhone(String phone) {
        servicePhone = phone == null ? "" : phone;
    }
}
