/*
 * When a user is logged in, hands Rong IM the session's parent id, display name and avatar URL as
 * the current user, and turns on attaching that info to outgoing messages; otherwise nothing
 * happens.
 */
package com.renteto.parents.x.ui.IM.utils;

import android.content.Context;
import android.net.Uri;

import com.renteto.parents.x.wrapper.UserSession;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

/**
 * 融云启动设置：已登录时先把当前用户的名字与头像交给融云，连接前发出的消息也带上它们
 */
public class RongInitializer {

    public static void init(Context context) {
        if (UserSession.isLoggedIn()) {
            RongIM.getInstance().setCurrentUserInfo(new UserInfo(UserSession.getParentId(),
                    ContactNameUtils.getDisplayName(UserSession.getName(), UserSession.getPhone(), "1"),
                    Uri.parse(ContactNameUtils.getAvatarUrl(UserSession.getAvatar()))));
            RongIM.getInstance().setMessageAttachedUserInfo(true);
        }
    }
}
