/*
 * Creates a group chat on the server from a name and the selected friends, acting as the signed-in
 * user from UserSession. Each selected friend becomes a FriendSnapshot, and the list is serialized
 * to JSON and sent as the member info. When the reply carries a success code, the returned group
 * is wrapped in a Groups entity and shown in the view.
 */
package com.renteto.parents.x.ui.IM.ui.presenter;

import com.renteto.parents.api.ParentApi2;
import com.renteto.parents.api.dao.Friend;
import com.renteto.parents.api.dao.Groups;
import com.renteto.parents.api.params.CreateGroupParams;
import com.renteto.parents.api.response.CreateGroupResponse;
import com.renteto.parents.x.ui.IM.entity.FriendSnapshot;
import com.renteto.parents.x.ui.IM.ui.view.GroupView;
import com.renteto.parents.x.ui.IM.utils.ContactNameUtils;
import com.renteto.parents.x.wrapper.UserSession;
import com.renteto.parents.api.subscriber.ApiSubscriber;
import com.renteto.parents.common.framework.BasePresenter;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class CreateGroupPresenter extends BasePresenter<GroupView> {

    public void createGroup(String groupName, List<Friend> checkedFriends) {
        // Snapshots are serialized instead of the DAO entities. An empty selection still sends the
        // JSON array "[]".
        List<FriendSnapshot> friendSnaps = new ArrayList<>();
        for (Friend friend : checkedFriends) {
            friendSnaps.add(new FriendSnapshot(friend));
        }
        final String memberString = new Gson().toJson(friendSnaps);
        getView().showLoading();
        addSubscription(ParentApi2.createGroup(new CreateGroupParams.Builder()
                .userId(UserSession.getUserId())
                .userName(ContactNameUtils.getDisplayName(UserSession.getUserName(), UserSession.getPhone(), "2"))
                .userType("2")
                .userAvatar(UserSession.getAvatar())
                .type("1")
                .groupName(groupName)
                .userInfo(memberString)
                .build())
                .subscribe(new ApiSubscriber<CreateGroupResponse>() {
                    @Override
                    public void onSuccess(CreateGroupResponse response) {
                        // Only code "200" leads to showGroup. Any other code ends with no call to
                        // the view.
                        if ("200".equals(response.result.code)) {
                            getView().showGroup(new Groups(response.result.group));
                        }
                    }
                }));
    }
}
