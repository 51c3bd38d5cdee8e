/*
 * Gives Rong IM user and group details from the local store. Users come through
 * ContactNameUtils.findFriend and groups through a DAO query on the stored Groups by id. init
 * registers one shared instance as both providers. Each lookup returns null when nothing local
 * matches.
 */
package com.renteto.parents.x.ui.IM.utils;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.renteto.parents.api.dao.DaoSessionHelper;
import com.renteto.parents.api.dao.Friend;
import com.renteto.parents.api.dao.Groups;
import com.renteto.parents.api.dao.GroupsDao;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.UserInfo;

/**
 * 融云的应用上下文：会话里的用户与群组信息不在缓存时，从本地保存的联系人与群组中取
 */
public class SealAppContext implements RongIM.UserInfoProvider, RongIM.GroupInfoProvider {

    private static SealAppContext instance;

    /**
     * Only the first call creates and registers the instance, so later calls register nothing
     * again.
     */
    public static void init(Context context) {
        if (instance == null) {
            instance = new SealAppContext();
            RongIM.setUserInfoProvider(instance, true);
            RongIM.setGroupInfoProvider(instance, true);
        }
    }

    @Override
    public UserInfo getUserInfo(String userId) {
        Friend friend = ContactNameUtils.findFriend(userId);
        // A user with no local friend record gets null, and Rong is left without details for that
        // id.
        if (friend == null) {
            return null;
        }
        return new UserInfo(friend.getId(), ContactNameUtils.getDisplayName(friend.getName(), friend.getPhone(), friend.getUserType()),
                Uri.parse(ContactNameUtils.getAvatarUrl(friend.getPortraitUri())));
    }

    @Override
    public Group getGroupInfo(String groupId) {
        GroupsDao groupsDao = DaoSessionHelper.getDaoSession().getGroupsDao();
        // unique() yields the one group with this id, or null when none is stored.
        Groups groups = groupsDao.queryBuilder().where(GroupsDao.Properties.Id.eq(groupId)).unique();
        if (groups == null) {
            return null;
        }
        // A null or empty avatar becomes a null portrait, so Uri.parse never gets an empty value.
        return new Group(groups.id, groups.group_name, TextUtils.isEmpty(groups.group_avatar) ? null : Uri.parse(groups.group_avatar));
    }
}
