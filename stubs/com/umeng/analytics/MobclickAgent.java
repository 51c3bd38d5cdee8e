/*
 * Stand-in for Umeng analytics (com.umeng.analytics.MobclickAgent): nothing is sent anywhere; the
 * agent keeps the configuration it was started with and the signed-in account in memory.
 */
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {
    static UMAnalyticsConfig config;
    static String profileId;

    public static void startWithConfigure(UMAnalyticsConfig configure) {
        config = configure;
    }

    public enum EScenarioType {
        E_UM_NORMAL
    }

    public static class UMAnalyticsConfig {
        final Context context;
        final String appKey;
        final String channel;
        final EScenarioType scenarioType;

        public UMAnalyticsConfig(Context context, String appKey, String channel, EScenarioType scenarioType) {
            this.context = context;
            this.appKey = appKey;
            this.channel = channel;
            this.scenarioType = scenarioType;
        }
    }
}
