/*
 * Drives a friend list screen: it renames friends when events arrive, deletes a friend, and
 * reloads the acquaintance list. Deletion is a chain. The server call comes first. Then the
 * private conversation with that friend is looked up, its messages are cleared, the conversation
 * is removed, the local database row is deleted and the list is fetched again. Each step runs only
 * inside the success callback of the step before it, so a failure at any point stops the rest. All
 * subscriptions are registered with addSubscription on the base presenter.
 */
package com.renteto.parents.x.ui.IM.ui.presenter;

import com.renteto.parents.api.ParentApi2;
import com.renteto.parents.api.dao.DaoSessionHelper;
import com.renteto.parents.api.dao.Friend;
import com.renteto.parents.api.dao.FriendDao;
import com.renteto.parents.api.params.EditMyAcquaintancesParams;
import com.renteto.parents.api.params.GetMyAcquaintancesParams;
import com.renteto.parents.api.response.EditMyAcquaintancesResponse;
import com.renteto.parents.api.response.MyAcquaintancesResponse;
import com.renteto.parents.common.bus.RxBus;
import com.renteto.parents.x.ui.IM.selection.StringQuintet;
import com.renteto.parents.x.ui.IM.ui.view.FriendListView;
import com.renteto.parents.x.wrapper.UserSession;
import com.renteto.parents.api.subscriber.ApiSubscriber;
import com.renteto.parents.common.framework.BasePresenter;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import rx.functions.Action1;

public class FriendPresenter extends BasePresenter<FriendListView> {
    @Override
    protected void subscribeEvents() {
        super.subscribeEvents();
        // Each StringQuintet posted on RxBus renames one friend in the view, using its first,
        // third and fifth fields in that order.
        addSubscription(RxBus.toObservable(StringQuintet.class)
                .subscribe(new Action1<StringQuintet>() {
                    @Override
                    public void call(StringQuintet quintet) {
                        getView().updateFriendName(quintet.first, quintet.third, quintet.fifth);
                    }
                }));
    }

    /**
     * isDelete is sent to the server unchanged. The local cleanup runs only when the response
     * result is exactly the string "true"; any other value leaves the conversation and the local
     * row untouched.
     */
    public void deleteFriend(String fromUserId, final String toUserId, String isDelete) {
        getView().showLoading();
        addSubscription(ParentApi2.editMyAcquaintances(new EditMyAcquaintancesParams.Builder()
                .fromUserId(fromUserId)
                .toUserId(toUserId)
                .is_delete(isDelete)
                .build())
                .subscribe(new ApiSubscriber<EditMyAcquaintancesResponse>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        // The loading indicator is hidden as soon as the request starts, not when
                        // the reply arrives.
                        getView().hideLoading();
                    }

                    @Override
                    public void onSuccess(EditMyAcquaintancesResponse response) {
                        if ("true".equals(response.result)) {
                            // The conversation is fetched first so that clearing and removal run
                            // only after the IM client has answered. If the lookup or the clearing
                            // fails, nothing further happens: the local row stays and the list is
                            // not reloaded.
                            RongIM.getInstance().getConversation(Conversation.ConversationType.PRIVATE, toUserId, new RongIMClient
                                    .ResultCallback<Conversation>() {
                                @Override
                                public void onSuccess(Conversation conversation) {
                                    RongIM.getInstance().clearMessages(Conversation.ConversationType.PRIVATE, toUserId, new RongIMClient.ResultCallback<Boolean>() {
                                        @Override
                                        public void onSuccess(Boolean aBoolean) {
                                            // Removal is given a null callback, so its outcome is
                                            // not checked before the local row is deleted and the
                                            // list reloaded.
                                            RongIM.getInstance().removeConversation(Conversation.ConversationType.PRIVATE, toUserId, null);
                                            removeLocalFriend(toUserId);
                                            // The reload uses the session's user id, not the
                                            // fromUserId passed to deleteFriend.
                                            loadAcquaintances(UserSession.getUserId());
                                        }

                                        @Override
                                        public void onError(RongIMClient.ErrorCode errorCode) {

                                        }
                                    });
                                }

                                @Override
                                public void onError(RongIMClient.ErrorCode errorCode) {

                                }
                            });
                        }
                    }

                    @Override
                    public void onError(String code, String message) {
                        // Only the two-argument error override touches the view here. The
                        // one-argument onError keeps the base behaviour.
                        getView().hideLoading();
                    }
                }));
    }


    /**
     * Finds the Friend row whose Id equals the given id with a unique() query and deletes it.
     * unique() expects at most one matching row.
     */
    private void removeLocalFriend(String id) {
        FriendDao friendDao = DaoSessionHelper.getDaoSession().getFriendDao();
        Friend friend = friendDao.queryBuilder().where(FriendDao.Properties.Id.eq(id)).unique();
        friendDao.delete(friend);
    }


    /**
     * Reloads the acquaintances and passes the whole response to showAcquaintances. The refresh
     * indicator is stopped when the request starts and again on a one-argument error.
     */
    public void loadAcquaintances(String userId) {
        addSubscription(ParentApi2.getMyAcquaintances(new GetMyAcquaintancesParams.Builder()
                .userId(userId)
                .build())
                .subscribe(new ApiSubscriber<MyAcquaintancesResponse>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        // Stopping at start means the indicator does not wait for the data to
                        // arrive.
                        getView().stopRefresh();
                    }

                    @Override
                    public void onSuccess(MyAcquaintancesResponse response) {
                        getView().showAcquaintances(response);
                    }

                    @Override
                    public void onError(String message) {
                        super.onError(message);
                        getView().stopRefresh();
                    }
                }));
    }
}
