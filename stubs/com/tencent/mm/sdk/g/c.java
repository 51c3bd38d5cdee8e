/*
 * Stand-in for the WeChat SDK's obfuscated factory com.tencent.mm.sdk.g.c, kept under that name as
 * AppRegister calls it: a(context, appId) is the same as WXAPIFactory.createWXAPI.
 */
package com.tencent.mm.sdk.g;

import android.content.Context;

import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class c {
    public static IWXAPI a(Context context, String appId) {
        return WXAPIFactory.createWXAPI(context, appId);
    }
}
