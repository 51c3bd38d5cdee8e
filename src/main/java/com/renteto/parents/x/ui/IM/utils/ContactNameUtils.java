/*
 * Contact helpers: a fallback display name, a default avatar, a local Friend lookup by id, and the
 * login query string for IM web pages.
 */
package com.renteto.parents.x.ui.IM.utils;

import android.text.TextUtils;

import com.renteto.parents.api.ApiInitializer;
import com.renteto.parents.api.dao.DaoSessionHelper;
import com.renteto.parents.api.dao.Friend;
import com.renteto.parents.api.dao.FriendDao;
import com.renteto.parents.x.wrapper.UserSession;

/**
 * 联系人名字、头像与 IM 网页参数
 */
public class ContactNameUtils {

    /** 没有头像时用的默认头像 */
    private static final String DEFAULT_AVATAR = "http://file.example/imlogo.png";

    /**
     * 显示名：有名字用名字；否则按身份（"1" 家长，"2" 老师）加手机号后四位，例如 家长1234。
     */
    public static String getDisplayName(String name, String phone, String userType) {
        if (!TextUtils.isEmpty(name)) {
            return name;
        }
        // Any other user type gives no role prefix.
        String role = "1".equals(userType) ? "家长" : "2".equals(userType) ? "老师" : "";
        // Only a phone longer than four digits is shortened. For example, an empty name with type
        // 2 and a phone ending 5678 gives 老师5678. A phone of four or fewer digits gives the role
        // alone when there is a role, the whole phone when there is none, or empty when the phone
        // is null.
        if (phone != null && phone.length() > 4) {
            return role + phone.substring(phone.length() - 4);
        }
        return TextUtils.isEmpty(role) ? (phone == null ? "" : phone) : role;
    }

    /**
     * 头像地址，空时为默认头像
     */
    public static String getAvatarUrl(String url) {
        return TextUtils.isEmpty(url) ? DEFAULT_AVATAR : url;
    }

    /**
     * 本地保存的联系人，没有时为 null
     */
    public static Friend findFriend(String id) {
        FriendDao friendDao = DaoSessionHelper.getDaoSession().getFriendDao();
        // unique returns null when no row matches.
        return friendDao.queryBuilder().where(FriendDao.Properties.Id.eq(id)).unique();
    }

    /**
     * IM 网页的登录参数，以 "?" 开头
     */
    public static String getQueryParams() {
        // Parameters appear in this order: token key, token value, merchant id, parent id.
        return "?token_key=" + ApiInitializer.listener.getTokenKey()
                + "&token_val=" + ApiInitializer.listener.getTokenVal()
                + "&merchant_id=" + ApiInitializer.getClientId()
                + "&parent_id=" + UserSession.getParentId();
    }
}
