// Stand-in for the RongCloud IM SDK (in-process): user and group info caches, filled by refresh calls and by the apps' info providers.
package io.rong.imkit.userInfoCache;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.UserInfo;

import java.util.HashMap;
import java.util.Map;

public class RongUserInfoManager {

    private static final RongUserInfoManager INSTANCE = new RongUserInfoManager();

    private final Map<String, UserInfo> users = new HashMap<>();
    private final Map<String, Group> groups = new HashMap<>();
    private RongIM.UserInfoProvider userInfoProvider;
    private boolean cacheProvidedUsers = true;
    private RongIM.GroupInfoProvider groupInfoProvider;
    private boolean cacheProvidedGroups = true;

    private RongUserInfoManager() {
    }

    public static RongUserInfoManager getInstance() {
        return INSTANCE;
    }

    /**
     * The cached user; on a miss the user info provider is asked, and its answer cached unless
     * the provider was set not to be. Null when neither knows the user.
     */
    public UserInfo getUserInfo(String userId) {
        RongIM.UserInfoProvider provider;
        synchronized (this) {
            if (userId == null) {
                return null;
            }
            UserInfo cached = users.get(userId);
            if (cached != null || userInfoProvider == null) {
                return cached;
            }
            provider = userInfoProvider;
        }
        UserInfo provided = provider.getUserInfo(userId);
        if (provided != null && cacheProvidedUsers) {
            setUserInfo(provided);
        }
        return provided;
    }

    /** Same as getUserInfo, for groups. */
    public Group getGroupInfo(String groupId) {
        RongIM.GroupInfoProvider provider;
        synchronized (this) {
            if (groupId == null) {
                return null;
            }
            Group cached = groups.get(groupId);
            if (cached != null || groupInfoProvider == null) {
                return cached;
            }
            provider = groupInfoProvider;
        }
        Group provided = provider.getGroupInfo(groupId);
        if (provided != null && cacheProvidedGroups) {
            setGroupInfo(provided);
        }
        return provided;
    }

    public synchronized void setUserInfo(UserInfo userInfo) {
        if (userInfo != null && userInfo.getUserId() != null) {
            users.put(userInfo.getUserId(), userInfo);
        }
    }

    public synchronized void setGroupInfo(Group group) {
        if (group != null && group.getId() != null) {
            groups.put(group.getId(), group);
        }
    }

    public synchronized void setUserInfoProvider(RongIM.UserInfoProvider provider, boolean isCacheUserInfo) {
        this.userInfoProvider = provider;
        this.cacheProvidedUsers = isCacheUserInfo;
    }

    public synchronized void setGroupInfoProvider(RongIM.GroupInfoProvider provider, boolean isCacheGroupInfo) {
        this.groupInfoProvider = provider;
        this.cacheProvidedGroups = isCacheGroupInfo;
    }
}
