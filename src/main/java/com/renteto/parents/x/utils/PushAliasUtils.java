/*
 * Sets or deletes the JPush alias on the application instance, passing 0 as the sequence number in
 * both calls.
 */
package com.renteto.parents.x.utils;

import cn.jpush.android.api.JPushInterface;

import com.renteto.parents.x.wrapper.ParentApplication;

public class PushAliasUtils {

    /**
     * 设置推送别名
     * @param alias
     */
    public static void setAlias(String alias){
        //设置极光别名
        JPushInterface.setAlias(ParentApplication.getInstance(), 0,alias);

    }

    /**
     * 清除推送别名
     */
    public static void clearAlias(){
        JPushInterface.deleteAlias(ParentApplication.getInstance(), 0);
    }
}
