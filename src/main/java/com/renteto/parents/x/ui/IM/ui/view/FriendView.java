/*
 * Callbacks for loading and then showing one contact's Friend record.
 */
package com.renteto.parents.x.ui.IM.ui.view;

import com.renteto.parents.api.dao.Friend;

/**
 * 单个联系人的资料
 */
public interface FriendView {
    void showLoading();

    void hideLoading();

    void showFriend(Friend friend);
}
