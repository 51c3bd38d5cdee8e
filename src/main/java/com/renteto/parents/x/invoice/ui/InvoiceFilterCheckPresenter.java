/*
 * Asks the invoicing-conditions endpoint whether the account has any campus filter and reports the
 * answer to the view as a boolean. Only the campus list is checked; the year and season lists are
 * ignored here.
 */
package com.renteto.parents.x.invoice.ui;

import com.renteto.parents.x.invoice.ui.api.InvoiceCourseFilterParams;
import com.renteto.parents.x.invoice.ui.api.InvoiceCourseFilterResponse;
import com.renteto.parents.api.subscriber.ApiSubscriber;
import com.renteto.parents.common.framework.BasePresenter;

import rx.Subscription;

public class InvoiceFilterCheckPresenter extends BasePresenter<InvoiceFilterCheckView> {
    public void checkCampusFactors(){
        getView().showLoading();
        Subscription subscription = InvoiceApi.getInvoicingConditions(
                new InvoiceCourseFilterParams.Builder()
                        .parentId(InvoiceUtils.getAccountName())
                        .studentId("")
                        .build()).subscribe(new ApiSubscriber<InvoiceCourseFilterResponse>() {
            @Override
            public void onSuccess(InvoiceCourseFilterResponse response) {
                if (response.result.campus_factors != null && response.result.campus_factors.size() > 0) {
                    getView().showFilterAvailability(true);
                } else {
                    getView().showFilterAvailability(false);
                }
            }

            // After ApiSubscriber's own failure handling runs, both failure callbacks report true.
            // A failed check therefore looks the same to the view as one that found campuses.
            @Override
            public void onFailure(String message) {
                super.onFailure(message);
                getView().showFilterAvailability(true);
            }

            @Override
            public void onFailure(String code, String message) {
                super.onFailure(code, message);
                getView().showFilterAvailability(true);
            }

        });
        addSubscription(subscription);
    }
}
