/*
 * Builds the order-detail request from the order and parent ids, sends it through ParentApi2, and
 * passes the outcome to the view. A response is shown as the order, and both failure callbacks put
 * up the empty page instead. No branch hides the progress indicator itself; that is left to
 * onFinish. The subscription goes through addSubscription, so the base presenter holds it.
 */
package com.renteto.parents.x.ui.timetable.presenter;

import com.renteto.parents.api.ParentApi2;
import com.renteto.parents.api.params.MyOrderDetailsParams;
import com.renteto.parents.api.response.MyOrderDetailsResponse;
import com.renteto.parents.api.subscriber.ApiSubscriber;
import com.renteto.parents.common.framework.BasePresenter;
import com.renteto.parents.x.ui.timetable.view.OrderDetailsView;

/**
 * Loads one of the parent's orders; a failed load shows the empty page, from which it is retried.
 */
public class OrderDetailsPresenter extends BasePresenter<OrderDetailsView> {

    public void loadOrderDetails(String orderId, String userId) {
        addSubscription(ParentApi2.getMyOrderDetails(new MyOrderDetailsParams.Builder()
                .orderId(orderId)
                .parentId(userId)
                .build())
                .subscribe(new ApiSubscriber<MyOrderDetailsResponse>() {
                    @Override
                    public void onResponse(MyOrderDetailsResponse response) {
                        getView().showOrderDetails(response);
                    }

                    @Override
                    public void onFailure(String message) {
                        // The base subscriber's own handling of the message runs first, and then
                        // the empty page replaces the content.
                        super.onFailure(message);
                        getView().showEmpty();
                    }

                    @Override
                    public void onResponseError(String code, String message) {
                        // A server-side error code ends the same way as a transport failure, so
                        // the view cannot tell the two apart.
                        super.onResponseError(code, message);
                        getView().showEmpty();
                    }

                    @Override
                    public void onFinish() {
                        // This is the only place hideProgress is called, so the spinner is taken
                        // down here and not in the result branches.
                        getView().hideProgress();
                    }
                }));
    }
}
