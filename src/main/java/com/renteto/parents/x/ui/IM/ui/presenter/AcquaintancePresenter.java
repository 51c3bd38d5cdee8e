/*
 * Sends one request that sets the remark name one user gives another, showing a loading dialog on
 * the view first and dismissing it when the request finishes or fails.
 */
package com.renteto.parents.x.ui.IM.ui.presenter;

import com.renteto.parents.api.ParentApi2;
import com.renteto.parents.api.params.EditMyAcquaintancesParams;
import com.renteto.parents.api.response.EditMyAcquaintancesResponse;
import com.renteto.parents.x.ui.IM.ui.view.LoadingView;
import com.renteto.parents.api.subscriber.ApiSubscriber;
import com.renteto.parents.common.framework.BasePresenter;

public class AcquaintancePresenter extends BasePresenter<LoadingView> {
    public void editAcquaintance(final String fromUserId, String toUserId, String remarkName) {
        getView().showLoadingDialog();
        addSubscription(ParentApi2.editMyAcquaintances(new EditMyAcquaintancesParams.Builder().fromUserId(fromUserId).toUserId(toUserId).toUserRemarkName(remarkName).build()).subscribe(new ApiSubscriber<EditMyAcquaintancesResponse>() {
            @Override
            public void onSuccess(EditMyAcquaintancesResponse response) {
                // The server reports success as the string "true" in result; any other value, null
                // included, skips the showLoading call.
                if ("true".equals(response.result)){
                    getView().showLoading();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                getView().dismissLoadingDialog();
            }

            @Override
            public void onFailure(String code, String errocMsg) {
                // Super is not called in this override, so the dialog is dismissed directly here.
                getView().dismissLoadingDialog();
            }
        }));
    }
}
