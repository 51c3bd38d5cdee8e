/*
 * Holds base URLs and related settings as mutable statics whose initial values are the same ones
 * the OnLine case assigns, until applyEnvironment overwrites them for the chosen Environment.
 * getUrlByType maps an integer service type onto one of those URLs, and ApiClient reads them when
 * it builds a client.
 */
package com.renteto.parents.api;

public class ApiConfig {
    public static Environment environment;

    public static String mobileUrl;
    public static String webUrl;
    public static String legacyUrl;

    public static String webviewUrl;

    public static String responseFormat = "json";
    public static String sessionToken;

    /**
     * This initial value stays in effect if applyEnvironment is never called.
     */
    public static String apiUrl = "https://newapi.tutoring.example/";

    public static String parentApiUrl = "https://apiparent.parentapp.example/";

    public static String homeApiUrl = "https://apiapphome.parentapp.example/";

    public enum Environment {
        OffLine,
        Test,
        Emulation,
        OnLine,
        Default
    }

    /**
     * 在创建的时候先调用这个方法
     */
    static void applyEnvironment() {
        // environment must be assigned first, since switching on a null enum throws
        // NullPointerException. Every branch resets sessionToken; the branches differ in which
        // other fields they touch, e.g. Test leaves legacyUrl and OffLine leaves webviewUrl as
        // they were.
        switch (environment) {
            case OffLine:
                sessionToken = "";
                apiUrl = "http://api.dev.tutoring.example/";
                mobileUrl = "http://m.dev.tutoring-cn.example/";
                webUrl = "http://m.tutoring.example/";
                legacyUrl = "";
                parentApiUrl = "";
                homeApiUrl = "";
                break;
            case Test:
                sessionToken = "";
                apiUrl = "https://apitest.tutoring.example/";
                mobileUrl = "http://m.test.tutoring.example/";
                webUrl = "";
                webviewUrl = "";
                parentApiUrl = "https://apiparentcs.parentapp.example/";
                homeApiUrl = "";
                break;
            case Emulation:
                sessionToken = "";
                apiUrl = "https://apifz.tutoring.example/";
                mobileUrl = "http://m.fangzhen.tutoring.example/";
                webviewUrl = "http://webview.m.fangzhen.tutoring.example/";
                webUrl = "";
                parentApiUrl = "https://apiparentfz.parentapp.example/";
                homeApiUrl = "http://apiapphomefz.parentapp.example/";
                legacyUrl = "";
                break;
            case OnLine:
                sessionToken = "";
                apiUrl = "https://newapi.tutoring.example/";
                mobileUrl = "http://m.tutoring.example/";
                webUrl = "";
                webviewUrl = "";
                parentApiUrl = "https://apiparent.parentapp.example/";
                homeApiUrl = "https://apiapphome.parentapp.example/";
                legacyUrl = "";
                break;
            // Environment.Default lands here: it assigns the same hosts as OffLine but leaves
            // parentApiUrl, homeApiUrl and webviewUrl at their prior values.
            default:
                sessionToken = "";
                apiUrl = "http://api.dev.tutoring.example/";
                mobileUrl = "http://m.dev.tutoring-cn.example/";
                webUrl = "http://m.tutoring.example/";
                legacyUrl = "";
                break;
        }
    }

    public static String getUrlByType(int type){
        String url;
        // Type 1 and any unlisted type yield apiUrl; for example 3 gives homeApiUrl and 9 gives
        // apiUrl.
        switch (type){
            case 1:
                url = apiUrl;
                break;
            case 2:
                url = parentApiUrl;
                break;
            case 3:
                url = homeApiUrl;
                break;
            default:
                url = apiUrl;
                break;
        }
        return url;
    }
}
