/*
 * Loads the parent's coupon list and hands it to a CouponListView. A single request goes through
 * ParentApi2, and the subscription is registered with the base presenter so it is tracked with the
 * others. The response goes either to an empty page or to the coupon display, and errors end the
 * loading state.
 */
package com.renteto.parents.x.ui.mine.presenter;

import com.renteto.parents.api.ParentApi2;
import com.renteto.parents.api.params.GetMyCouponListParams;
import com.renteto.parents.api.response.GetMyCouponListResponse;
import com.renteto.parents.x.ui.mine.view.CouponListView;
import com.renteto.parents.api.subscriber.ApiSubscriber;
import com.renteto.parents.common.framework.BasePresenter;

public class CouponListPresenter extends BasePresenter<CouponListView> {

    public void loadCoupons(String studentId, String phone) {
        addSubscription(ParentApi2.getMyCouponList(new GetMyCouponListParams.Builder()
                .parentId(phone)
                .build())
                .subscribe(new ApiSubscriber<GetMyCouponListResponse>() {
                    @Override
                    public void onResponse(GetMyCouponListResponse response) {
                        // The empty page is shown only when both the effective and the invalid
                        // lists are empty. If either one has an entry, the whole result goes to
                        // showCoupons.
                        if (response.result.effective.size() == 0 && response.result.invalid.size() == 0) {
                            getView().showEmptyPage();
                        } else {
                            getView().showCoupons(response.result);
                        }
                    }

                    @Override
                    public void onResponseError(String code, String msg) {
                        // Runs the default error handling first, then hides the loading indicator.
                        // A failure instead hides it and shows the message as a toast.
                        super.onResponseError(code, msg);
                        getView().hideLoading();
                    }

                    @Override
                    public void onFailure(String msg) {
                        getView().hideLoading();
                        getView().showToast(msg);
                    }
                }));
    }
}
