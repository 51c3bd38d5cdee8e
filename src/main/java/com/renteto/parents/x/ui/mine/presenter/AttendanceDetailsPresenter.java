/*
 * Requests one child's attendance records for a course and merchant. The outcome goes to one of
 * three view states: the records, an empty page, or an error page. The request is registered
 * through addSubscription on the presenter's base class.
 */
package com.renteto.parents.x.ui.mine.presenter;

import com.renteto.parents.api.ParentApi2;
import com.renteto.parents.api.params.AttendanceDetailsParams;
import com.renteto.parents.api.response.AttendanceDetailsResponse;
import com.renteto.parents.api.subscriber.ApiSubscriber;
import com.renteto.parents.common.framework.BasePresenter;
import com.renteto.parents.x.ui.mine.view.AttendanceDetailsView;

/**
 * 考勤记录: loads a child's attendance in one course of one merchant.
 */
public class AttendanceDetailsPresenter extends BasePresenter<AttendanceDetailsView> {

    public void loadAttendances(String studentId, String goodsId, String merchantId) {
        // buildWithMerchantId both adds the merchant id and produces the params used for the
        // request.
        addSubscription(ParentApi2.getAttendanceDetails(new AttendanceDetailsParams.Builder()
                .studentId(studentId)
                .goodsId(goodsId)
                .buildWithMerchantId(merchantId))
                .subscribe(new ApiSubscriber<AttendanceDetailsResponse>() {
                    @Override
                    public void onResponse(AttendanceDetailsResponse response) {
                        // A null result, null data or an empty list all count as no records, so
                        // the view gets the empty page instead of an empty list.
                        if (response.result == null || response.result.data == null || response.result.data.isEmpty()) {
                            getView().showEmptyPage();
                        } else {
                            getView().showAttendances(response.result.data);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        // The base handling runs first and the error page follows.
                        super.onFailure(msg);
                        getView().showErrorPage();
                    }

                    @Override
                    public void onResponseError(String code, String msg) {
                        // Server error codes end on the same error page as transport failures.
                        super.onResponseError(code, msg);
                        getView().showErrorPage();
                    }
                }));
    }
}
