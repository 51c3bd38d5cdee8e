/*
 * Changes the parent's real name. It validates the input locally, sends an edit request, and on a
 * successful status updates the in-memory session parent, the RongIM current-user info and the
 * local database copy. The view then shows a success toast and is notified. The local updates run
 * in doOnNext, before ResponseTransformer, so they are driven by the raw response status.
 */
package com.renteto.parents.x.ui.mine.presenter;

import android.net.Uri;
import android.text.TextUtils;

import com.renteto.parents.api.ParentApi2;
import com.renteto.parents.api.dao.DaoSessionHelper;
import com.renteto.parents.api.params.EditParentParams;
import com.renteto.parents.api.response.EditParentResponse;
import com.renteto.parents.x.ui.IM.utils.ContactNameUtils;
import com.renteto.parents.x.ui.mine.view.ParentNameView;
import com.renteto.parents.common.rx.ResponseTransformer;
import com.renteto.parents.x.R;
import com.renteto.parents.x.wrapper.UserSession;
import com.renteto.parents.api.subscriber.ApiSubscriber;
import com.renteto.parents.common.framework.BasePresenter;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import rx.functions.Action1;

/**
 * 设置家长姓名
 */

public class ParentNamePresenter extends BasePresenter<ParentNameView> {

    public void updateRealName(final String realName) {
        // Only space characters are removed before the emptiness check, so an input of spaces
        // alone is rejected.
        if (TextUtils.isEmpty(realName.replaceAll(" ", ""))) {
            getView().showToast(R.string.toast_empty_real_name);
        } else if (realName.equals(UserSession.getName())) {
            getView().showToast(R.string.toast_nothing_changed);
        } else {
            getView().showLoading();
            addSubscription(ParentApi2.editParent(new EditParentParams.Builder()
                    .parentId(UserSession.getParentId())
                    .phone(UserSession.getPhone())
                    .name(realName)
                    .build())
                    .doOnNext(new Action1<EditParentResponse>() {
                        @Override
                        public void call(EditParentResponse editParentResponse) {
                            if (editParentResponse.status) {
                                // The name is set on the session parent before the RongIM user
                                // info is built from UserSession.getName(). RongIM's display name
                                // therefore comes from the session after the change.
                                UserSession.getParent().setName(realName);
                                //融云生效
                                RongIM.getInstance().setCurrentUserInfo(new UserInfo(UserSession.getParentId(),
                                        ContactNameUtils.getDisplayName(UserSession.getName(), UserSession.getPhone(), "1"),
                                        Uri.parse(ContactNameUtils.getAvatarUrl(UserSession.getAvatar()))));
                                // Persists the updated session parent through the DAO, so the new
                                // name survives beyond the in-memory session.
                                DaoSessionHelper.getDaoSession().getParentDao().update(UserSession.getParent());
                            }
                        }
                    })
                    .compose(ResponseTransformer.<EditParentResponse>create())
                    .subscribe(new ApiSubscriber<EditParentResponse>() {
                        @Override
                        public void onResponse(EditParentResponse response) {
                            getView().showToast(R.string.toast_modify_success);
                            getView().onNameModified();
                        }
                    })
            );
        }
    }
}
