/*
 * Stand-in for the Udesk customer-service SDK (cn.udesk.UdeskSDKManager): no Udesk server is
 * reachable, so entering a chat registers the customer for the session (token and fields, with
 * later updates merged in) and keeps it as the current configuration; no chat screen opens.
 */
package cn.udesk;

import android.content.Context;

import cn.udesk.config.UdeskConfig;

import java.util.HashMap;

public class UdeskSDKManager {
    private static final UdeskSDKManager INSTANCE = new UdeskSDKManager();

    private String domain;
    private String appKey;
    private String appId;
    private String sdkToken;
    private UdeskConfig udeskConfig = new UdeskConfig();

    public static UdeskSDKManager getInstance() {
        return INSTANCE;
    }

    public void initApiKey(Context context, String domain, String appKey, String appId) {
        this.domain = domain;
        this.appKey = appKey;
        this.appId = appId;
    }

    public UdeskConfig getUdeskConfig() {
        return udeskConfig;
    }

    public void entryChat(Context context, UdeskConfig config, String sdkToken) {
        UdeskConfig current = new UdeskConfig();
        current.defualtUserInfo = config.defualtUserInfo != null ? config.defualtUserInfo : udeskConfig.defualtUserInfo;
        if (config.updateDefualtUserInfo != null) {
            current.defualtUserInfo = current.defualtUserInfo == null
                    ? new HashMap<String, String>() : new HashMap<>(current.defualtUserInfo);
            current.defualtUserInfo.putAll(config.updateDefualtUserInfo);
        }
        current.updateDefualtUserInfo = config.updateDefualtUserInfo;
        current.customerUrl = config.customerUrl != null ? config.customerUrl : udeskConfig.customerUrl;
        this.udeskConfig = current;
        this.sdkToken = sdkToken;
    }
}
