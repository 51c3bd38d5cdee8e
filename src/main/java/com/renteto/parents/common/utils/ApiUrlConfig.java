package com.renteto.parents.common.utils;

import android.content.Context;
import android.net.Uri;
import android.webkit.WebView;

import com.renteto.parents.x.wrapper.UserSession;

/**
 * The parameters every web page of the app is opened with, and the web pages' debug switch.
 */
public class ApiUrlConfig {
    /** The url with the user's id and login state added: oid and islogin. */
    public static String appendCommonParams(Context context, String url) {
        return Uri.parse(url).buildUpon()
                .appendQueryParameter("oid", UserSession.getOid())
                .appendQueryParameter("islogin", UserSession.isLoggedIn() ? "1" : "0")
                .build().toString();
    }

    public static void setWebDebugEnabled(Context context, boolean enabled) {
        WebView.setWebContentsDebuggingEnabled(enabled);
    }
}
