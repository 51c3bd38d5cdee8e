/*
 * Records app-wide settings once at startup: the application context, debug flag and client
 * credentials, then selects the API environment and opens the DAO session. Other code reads these
 * through the public statics and getters.
 */
package com.renteto.parents.api;

import android.app.Application;
import android.content.Context;

import com.renteto.parents.api.dao.DaoSessionHelper;

public class ApiInitializer {

    public static Context appContext;

    public static boolean debug = true;

    public static FormParamMapper.TokenInfo listener;

    private static String clientId;

    private static String clientSecret;

    /**
     * 初始化
     * @param application 上下文
     * @param clientId id
     * @param clientSecret secret
     * @param environment 测试环境
     * @param debugMode 调试模式
     */
    public static void init(Application application, String clientId, String clientSecret, ApiConfig.Environment environment, boolean debugMode) {
        ApiInitializer.appContext = application;
        ApiInitializer.debug = debugMode;
        // The environment is assigned before applyEnvironment switches on it, and init has to run
        // before the first ApiClient.getService because clients capture URLs when built.
        ApiConfig.environment = environment;
        ApiConfig.applyEnvironment();
        //clientid，clientsecret
        ApiInitializer.clientId = clientId;
        ApiInitializer.clientSecret = clientSecret;

        DaoSessionHelper.initDaoSession(application);
    }

    /**
     * Replaces any previously set listener; only one is held.
     */
    public static void setListener(FormParamMapper.TokenInfo listener){
        ApiInitializer.listener = listener;
    }

    public static String getClientId(){
        return clientId;
    }

    public static String getClientSecret(){
        return clientSecret;
    }
}
