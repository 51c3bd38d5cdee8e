/*
 * Stand-in for Tencent Bugly's BuglyStrategy (com.tencent.bugly.BuglyStrategy): the settings the
 * app hands to Bugly.init; only the channel is set by the app.
 */
package com.tencent.bugly;

public class BuglyStrategy {
    private String appChannel;

    public BuglyStrategy setAppChannel(String channel) {
        this.appChannel = channel;
        return this;
    }

    public String getAppChannel() {
        return appChannel;
    }
}
