/*
 * Fetches the acquaintance list for one user id from the server and passes the whole response to
 * the attached view. The request is registered through addSubscription on the base presenter. A
 * failure goes only to the base subscriber's error handling.
 */
package com.renteto.parents.x.ui.IM.ui.presenter;

import com.renteto.parents.api.ParentApi2;
import com.renteto.parents.api.params.GetMyAcquaintancesParams;
import com.renteto.parents.api.response.MyAcquaintancesResponse;
import com.renteto.parents.x.ui.IM.ui.view.MyAcquaintancesView;
import com.renteto.parents.api.subscriber.ApiSubscriber;
import com.renteto.parents.common.framework.BasePresenter;

public class AcquaintancesPresenter extends BasePresenter<MyAcquaintancesView> {
    public void loadAcquaintances(String userId) {
        addSubscription(ParentApi2.getMyAcquaintances(new GetMyAcquaintancesParams.Builder()
                .userId(userId)
                .build())
                .subscribe(new ApiSubscriber<MyAcquaintancesResponse>() {
                    @Override
                    public void onSuccess(MyAcquaintancesResponse response) {
                        // The response is passed on without filtering, so the view handles every
                        // case, including an empty list.
                        getView().showAcquaintances(response);
                    }

                    @Override
                    public void onError(String message) {
                        // Only the default handling runs here, and the view gets no callback on
                        // failure.
                        super.onError(message);
                    }
                }));
    }
}
