/*
 * Stand-in for the WeChat SDK's API handle (com.tencent.mm.sdk.openapi.IWXAPI). Billing stand-in:
 * nothing is ever paid through it. a() tells whether the WeChat app is installed on the device,
 * b() whether it is installed and this app has registered with it; a(appId) is the obfuscated
 * form of registerApp that AppRegister calls.
 */
package com.tencent.mm.sdk.openapi;

public interface IWXAPI {
    boolean registerApp(String appId);

    boolean a(String appId);

    boolean a();

    boolean b();
}
