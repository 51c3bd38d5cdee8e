/*
 * Drives a group screen through a GroupMembersView. It refreshes one group's details from the
 * user's group list, loads and stores a group's members, dissolves a group and quits a group for a
 * given user. Server replies are written to the local DAO tables from DaoSessionHelper and
 * mirrored into the RongIM group cache and conversation list. Every request is registered with
 * addSubscription. Quitting reuses loadGroupMembers to reload the list, and every outcome of a
 * successful dissolve ends in one shared cleanup step.
 */
package com.renteto.parents.x.ui.IM.ui.presenter;

import android.net.Uri;
import android.text.TextUtils;

import com.renteto.parents.api.ParentApi2;
import com.renteto.parents.api.dao.DaoSessionHelper;
import com.renteto.parents.api.dao.GroupMember;
import com.renteto.parents.api.dao.GroupMemberDao;
import com.renteto.parents.api.dao.Groups;
import com.renteto.parents.api.dao.GroupsDao;
import com.renteto.parents.api.params.DissolveGroupParams;
import com.renteto.parents.api.params.GroupListParams;
import com.renteto.parents.api.params.QueryGroupUserParams;
import com.renteto.parents.api.params.QuitGroupParams;
import com.renteto.parents.api.response.DissolveGroupResponse;
import com.renteto.parents.api.response.GroupListResponse;
import com.renteto.parents.api.response.QueryGroupUserResponse;
import com.renteto.parents.api.response.QuitGroupResponse;
import com.renteto.parents.common.bus.RxBus;
import com.renteto.parents.x.ui.IM.selection.Reserved;
import com.renteto.parents.x.ui.IM.ui.view.GroupMembersView;
import com.renteto.parents.x.wrapper.UserSession;
import com.renteto.parents.api.subscriber.ApiSubscriber;
import com.renteto.parents.common.framework.BasePresenter;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;

import java.util.ArrayList;
import java.util.List;

public class GroupPresenter extends BasePresenter<GroupMembersView>{
    /**
     * Cached member DAO, created on first use by getGroupMemberDao2 and used only by
     * loadGroupMembers; deleteGroupData takes its own DAO from the session instead.
     */
    private GroupMemberDao groupMemberDao;
    private GroupMemberDao getGroupMemberDao2(){
        if (groupMemberDao==null){
            groupMemberDao = DaoSessionHelper.getDaoSession().getGroupMemberDao();
        }
        return groupMemberDao;
    }

    /**
     * Fetches the logged-in user's whole group list and picks out groupId; the matching entry
     * replaces the stored Groups row, updates the RongIM group cache and is shown on the view.
     */
    public void refreshGroupInfo(final String groupId) {
        addSubscription(ParentApi2.getGroupList(new GroupListParams.Builder().userId(UserSession.getUserId()).build()).subscribe(new ApiSubscriber<GroupListResponse>() {
            // Overridden with an empty body and no super call, so an error message from this
            // request does nothing here.
            @Override
            public void onErrorMessage(String errorMsg) { }
            @Override
            public void onSuccess(GroupListResponse response) {
                if (response.result!=null && response.result.size()>0){
                    for (GroupListResponse.ResultBean resultBean : response.result) {
                        // The loop stops at the first entry whose id equals groupId; if none
                        // matches, neither the database nor the view is touched.
                        if (groupId.equals(resultBean.id)){
                            Groups groups = new Groups(resultBean);
                            DaoSessionHelper.getDaoSession().getGroupsDao().insertOrReplaceInTx(groups);
                            // An empty or null avatar is passed as a null Uri instead of being
                            // parsed.
                            RongIM.getInstance().refreshGroupInfoCache(new Group(groups.id,groups.group_name, TextUtils.isEmpty(groups.group_avatar)?null:Uri.parse(groups.group_avatar)));
                            getView().showGroupInfo(groups);
                            break;
                        }
                    }
                }else {
                    // A null or empty list removes the group's conversation from RongIM; a
                    // non-empty list without this group leaves it in place.
                    RongIM.getInstance().removeConversation(Conversation.ConversationType.GROUP,groupId,null);
                }
            }
        }));
    }

    /**
     * Shows the dialog, fetches the members of groupId, stores each with insertOrReplace and hands
     * the whole list to the view; an empty or null result stores nothing and calls no show method.
     */
    public void loadGroupMembers(final String groupId) {
        getView().showLoadingDialog();
        addSubscription(ParentApi2.queryGroupUsers(new QueryGroupUserParams.Builder().groupId(groupId).build()).subscribe(new ApiSubscriber<QueryGroupUserResponse>() {

            @Override
            public void onFinish() {
                super.onFinish();
                getView().dismissLoadingDialog();
            }

            @Override
            public void onFailure(String code, String errocMsg) {
                super.onFailure(code, errocMsg);
                getView().dismissLoadingDialog();
            }

            @Override
            public void onSuccess(QueryGroupUserResponse response) {
                if (response.result!=null && response.result.size()>0){
                    List<GroupMember> members = new ArrayList<>();
                    for (QueryGroupUserResponse.ResultBean resultBean : response.result) {
                        // When an entry with duty_type "1" is the logged-in user, showError is
                        // called, but the loop still stores and lists every member, this one
                        // included.
                        if ("1".equals(resultBean.duty_type) && UserSession.getUserId().equals(resultBean.user_id)){
                            getView().showError();
                        }
                        GroupMember groupMember = new GroupMember(resultBean);
                        getGroupMemberDao2().insertOrReplace(groupMember);
                        members.add(groupMember);
                    }
                    getView().showGroupMembers(members);
                }
            }
        }));
    }

    /**
     * Asks the server to dissolve groupId for the logged-in user; only result code "200" starts
     * the local chain of fetching the RongIM conversation, clearing its messages and then
     * removeDissolvedGroup.
     */
    public void dissolveGroup(final String groupId) {
        getView().showLoadingDialog();
        addSubscription(ParentApi2.dissolveGroup(new DissolveGroupParams.Builder().userId(UserSession.getUserId()).groupId(groupId).build()).subscribe(new ApiSubscriber<DissolveGroupResponse>() {
            @Override
            public void onFinish() {
                super.onFinish();
                getView().dismissLoadingDialog();
            }

            @Override
            public void onFailure(String code, String errocMsg) {
                super.onFailure(code, errocMsg);
                getView().dismissLoadingDialog();
            }
            @Override
            public void onSuccess(DissolveGroupResponse response) {
                if ("200".equals(response.result.code)){
                    // 获取会话
                    RongIM.getInstance().getConversation(Conversation.ConversationType.GROUP, groupId, new RongIMClient.ResultCallback() {
                        @Override
                        public void onSuccess(Object o) {
                            Conversation conversation = (Conversation) o;
                            // 清理消息记录
                            RongIM.getInstance().clearMessages(Conversation.ConversationType.GROUP, groupId, new RongIMClient.ResultCallback() {
                                @Override
                                public void onSuccess(Object o) {
                                    final Boolean aBoolean = (Boolean) o;
                                    removeDissolvedGroup(groupId);
                                }

                                // If fetching or clearing fails, the conversation and local
                                // group data are still removed and the view is told.
                                @Override
                                public void onError(RongIMClient.ErrorCode errorCode) {
                                    removeDissolvedGroup(groupId);
                                }
                            });
                        }

                        @Override
                        public void onError(RongIMClient.ErrorCode errorCode) {
                            removeDissolvedGroup(groupId);
                        }
                    });
                }
            }
        }));
    }

    /**
     * Shared end step of the dissolve chain: the conversation, the stored group row and its member
     * rows are removed, a Reserved event is posted on RxBus for other subscribers, and the view is
     * told last.
     */
    private void removeDissolvedGroup(String groupId) {
        // 删除会话
        RongIM.getInstance().removeConversation(Conversation.ConversationType.GROUP,groupId,null);
        // 删除本地群组
        deleteGroupData(groupId);
        RxBus.post(new Reserved());
        getView().onGroupDissolved();
    }

    /**
     * 删除本地群信息
     * @param groupId   groupId
     */
    private void deleteGroupData(String groupId){
        GroupsDao groupsDao = DaoSessionHelper.getDaoSession().getGroupsDao();
        // unique() yields null when no row matches, which the check below handles; member deletion
        // still runs in that case.
        Groups groups = groupsDao.queryBuilder().where(GroupsDao.Properties.Id.eq(groupId)).unique();
        if (groups != null) {
            groupsDao.delete(groups);
        }
        GroupMemberDao groupMemberDao = DaoSessionHelper.getDaoSession().getGroupMemberDao();
        // Member rows whose Id property equals groupId are collected and deleted in one
        // transaction; an empty list goes straight to deleteInTx.
        List<GroupMember> members = groupMemberDao.queryBuilder().where(GroupMemberDao.Properties.Id.eq(groupId)).list();
        groupMemberDao.deleteInTx(members);
    }
    /**
     * 退出群组
     * @param groupId       组id
     * @param userId        用户id
     * @param groupUserId   组用户id
     */
    public void quitGroup(final String groupId,String userId,String groupUserId) {
        // Shows the dialog and asks the server to remove record groupUserId for userId from
        // groupId; both failure overloads dismiss the dialog, and there is no onFinish override.
        getView().showLoadingDialog();
        addSubscription(ParentApi2.quitGroup(new QuitGroupParams.Builder().groupId(groupId).userId(userId).id(groupUserId).build()).subscribe(new ApiSubscriber<QuitGroupResponse>() {
            @Override
            public void onFailure(String message) {
                super.onFailure(message);
                getView().dismissLoadingDialog();
            }

            @Override
            public void onFailure(String code, String errocMsg) {
                super.onFailure(code, errocMsg);
                getView().dismissLoadingDialog();
            }
            @Override
            public void onSuccess(QuitGroupResponse response) {
                // On code "200" the dialog is left up: loadGroupMembers shows it again and
                // dismisses it when its own request finishes.
                if ("200".equals(response.result.code)){
                    // 重新加载群成员
                    loadGroupMembers(groupId);
                } else {
                    // Any other code ends the quit here, so the dialog is dismissed by hand.
                    getView().dismissLoadingDialog();
                }
            }
        }));
    }
}
