/*
 * Callbacks a contact-list presenter uses to show and hide loading, end a refresh, show the
 * contact list and rename one entry.
 */
package com.renteto.parents.x.ui.IM.ui.view;

import com.renteto.parents.api.response.MyAcquaintancesResponse;

/**
 * 联系人列表
 */
public interface FriendListView {
    void showLoading();

    void hideLoading();

    void stopRefresh();

    void showAcquaintances(MyAcquaintancesResponse response);

    void updateFriendName(String userId, String name, String remarkName);
}
