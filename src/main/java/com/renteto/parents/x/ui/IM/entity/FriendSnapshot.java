/*
 * Copies a Friend's id, name, portrait URI and user type into a separate object when it is built,
 * so later reassignments on that Friend do not show up here.
 */
package com.renteto.parents.x.ui.IM.entity;

import com.renteto.parents.api.dao.Friend;

/**
 * 联系人快照
 */
public class FriendSnapshot {

    private String id;
    private String name;
    private String portraitUri;
    private String userType;

    /**
     * friend must be non-null, and each of its four getters is read once, here.
     */
    public FriendSnapshot(Friend friend) {
        this.id = friend.getId();
        this.name = friend.getName();
        this.portraitUri = friend.getPortraitUri();
        this.userType = friend.getUserType();
    }
}
