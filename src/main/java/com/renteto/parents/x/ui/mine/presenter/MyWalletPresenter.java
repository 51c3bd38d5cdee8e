/*
 * Asks the server for the parent's details using the phone number and parent id held in the
 * session, and writes the result back into the session with updateParent. The view is not called;
 * code that reads the session afterwards sees the new values.
 */
package com.renteto.parents.x.ui.mine.presenter;

import com.renteto.parents.api.ParentApi2;
import com.renteto.parents.api.params.ParentDetailParams;
import com.renteto.parents.api.response.ParentDetailResponse;
import com.renteto.parents.api.subscriber.ApiSubscriber;
import com.renteto.parents.x.ui.base.BasePresenter2;
import com.renteto.parents.x.ui.mine.view.MyWalletView;
import com.renteto.parents.x.wrapper.UserSession;

/**
 * 我的钱包: reloads the parent's account from the server into the session, which the wallet's
 * pay-password checks read.
 */
public class MyWalletPresenter extends BasePresenter2<MyWalletView> {

    public void loadWallet() {
        ParentApi2.getParentDetail(new ParentDetailParams.Builder()
                .phone(UserSession.getPhone())
                .parentId(UserSession.getParentId())
                .build())
                .subscribe(new ApiSubscriber<ParentDetailResponse>() {
                    @Override
                    public void onResponse(ParentDetailResponse response) {
                        // Only a successful response reaches this line, and response.result is
                        // handed over as it is. On failure the session keeps its earlier values.
                        UserSession.updateParent(response.result);
                    }
                });
    }
}
