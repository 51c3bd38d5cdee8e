/*
 * Changes the parent's user name. It rejects blank or unchanged input, sends an edit request, and
 * when the response status is true writes the new user name into the session parent and the local
 * database, then tells the view. The caller supplies the current user name used for the unchanged
 * check.
 */
package com.renteto.parents.x.ui.mine.presenter;

import android.text.TextUtils;

import com.renteto.parents.api.ParentApi2;
import com.renteto.parents.api.dao.DaoSessionHelper;
import com.renteto.parents.api.params.EditParentParams;
import com.renteto.parents.api.response.EditParentResponse;
import com.renteto.parents.x.ui.mine.view.ParentUserNameView;
import com.renteto.parents.common.rx.ResponseTransformer;
import com.renteto.parents.x.R;
import com.renteto.parents.x.wrapper.UserSession;
import com.renteto.parents.api.subscriber.ApiSubscriber;
import com.renteto.parents.common.framework.BasePresenter;

import rx.functions.Action1;

/**
 * 设置家长用户名
 */

public class ParentUserNamePresenter extends BasePresenter<ParentUserNameView>{

    public void updateUserName(final String userName, final String currentUserName) {
        // Only spaces are removed before the emptiness check, so a value made only of spaces
        // counts as empty.
        if (TextUtils.isEmpty(userName.replaceAll(" ", ""))) {
            getView().showToast(R.string.toast_empty_user_name);
        } else if (userName.equals(currentUserName)) {
            getView().showToast(R.string.toast_nothing_changed);
        } else {
            addSubscription(ParentApi2.editParent(new EditParentParams.Builder()
                    .userName(userName)
                    .parentId(UserSession.getParentId())
                    .phone(UserSession.getPhone())
                    .build())
                    .doOnNext(new Action1<EditParentResponse>() {
                        @Override
                        public void call(EditParentResponse editParentResponse) {
                            // Runs in doOnNext, before ResponseTransformer is applied, so the
                            // session and database are updated whenever the raw status is true.
                            if (editParentResponse.status) {
                                UserSession.getParent().setUsername(userName);
                                DaoSessionHelper.getDaoSession().getParentDao().update(UserSession.getParent());
                            }
                        }
                    })
                    .compose(ResponseTransformer.<EditParentResponse>create())
                    .subscribe(new ApiSubscriber<EditParentResponse>() {
                        @Override
                        public void onResponse(EditParentResponse response) {
                            getView().showToast(R.string.toast_modify_success);
                            getView().onUserNameModified();
                        }
                    })
            );
        }
    }
}
