/*
 * Keeps one app-wide DaoSession in static state: initDaoSession opens a database file named after
 * the app package and stores a new session on it, and getDaoSession returns that stored session,
 * which stays null until initDaoSession has run.
 */
package com.renteto.parents.api.dao;

import android.content.Context;

import com.renteto.parents.common.utils.LogUtils;

public class DaoSessionHelper {

    static final String TAG = "Api.DaoSessionHelper";

    /**
     * 数据库名称
     */
    static String DB_NAME;
    /**
     * 数据库操作者-对外DaoSession
     */
    private static DaoSession daoSession;

    /**
     * 初始化DaoSession
     *
     * @param context 上下文
     */
    public static void initDaoSession(Context context) {
        long ts = System.currentTimeMillis();
        // The package name plus ".db": a package a.b gives the file a.b.db.
        DB_NAME = context.getPackageName() + ".db";
        // DevOpenHelper is used, so a change of schema version drops all tables and their data.
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context, DB_NAME, null);
        daoSession = new DaoMaster(helper.getWritableDb()).newSession();
        // Logs the time taken to open the database and create the session, in milliseconds.
        LogUtils.logger.log(TAG, "GreenDao init cost %sms", System.currentTimeMillis() - ts);
    }
    /**
     * 获取DaoSession
     *
     * @return 数据库操作者
     */
    public static DaoSession getDaoSession() {
        return daoSession;
    }


}
