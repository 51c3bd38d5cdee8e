/*
 * Loads one user's profile from the server and shows it as a Friend. The Friend is built from the
 * requested id and the returned avatar, phone and user type. Its display name is produced by
 * ContactNameUtils from name, phone and user type.
 */
package com.renteto.parents.x.ui.IM.ui.presenter;

import com.renteto.parents.api.ParentApi2;
import com.renteto.parents.api.dao.Friend;
import com.renteto.parents.api.params.GetUserInfoParams;
import com.renteto.parents.api.response.GetUserInfoResponse;
import com.renteto.parents.x.ui.IM.ui.view.FriendView;
import com.renteto.parents.x.ui.IM.utils.ContactNameUtils;
import com.renteto.parents.api.subscriber.ApiSubscriber;
import com.renteto.parents.common.framework.BasePresenter;

public class UserInfoPresenter extends BasePresenter<FriendView> {
    public void loadUserInfo(final String userId){
        // The loading view is hidden on success and on the one-argument error. A null result hides
        // it but shows nothing.
        getView().showLoading();
        addSubscription(ParentApi2.getUserInfo(new GetUserInfoParams(userId))
                .subscribe(new ApiSubscriber<GetUserInfoResponse>() {
                    @Override
                    public void onError(String message) {
                        getView().hideLoading();
                    }

                    @Override
                    public void onSuccess(GetUserInfoResponse response) {
                        getView().hideLoading();
                        if (response.result!=null){
                            GetUserInfoResponse.ResultBean resultBean = response.result;
                            // The id comes from the argument, not the response, so the Friend
                            // always carries the id that was asked for.
                            getView().showFriend(new Friend(userId, ContactNameUtils.getDisplayName(resultBean.name,resultBean.phone,resultBean.user_type),
                                    resultBean.avatar, resultBean.phone, resultBean.user_type));
                        }
                    }

                }));
    }
}
