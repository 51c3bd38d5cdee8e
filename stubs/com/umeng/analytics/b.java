/*
 * Stand-in for Umeng analytics, obfuscated class com.umeng.analytics.b as the login presenters call
 * it: a(id) signs the account in for the analytics session (kept in MobclickAgent, sent nowhere).
 */
package com.umeng.analytics;

public class b {
    public static void a(String profileId) {
        MobclickAgent.profileId = profileId;
    }
}
