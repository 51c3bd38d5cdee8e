/*
 * Sends an invoice to an email address through the same endpoint the detail screen uses for its
 * check, but with is_send_email set to "1", and tells the view when the request succeeds. Only
 * onSuccess is overridden, so failures get ApiSubscriber's default handling, and this presenter
 * does not hide loading itself.
 */
package com.renteto.parents.x.invoice.ui;

import com.renteto.parents.x.invoice.ui.api.VerifyInvoiceParams;
import com.renteto.parents.x.invoice.ui.api.VerifyInvoiceValidResponse;
import com.renteto.parents.api.subscriber.ApiSubscriber;
import com.renteto.parents.common.framework.BasePresenter;

import rx.Subscription;

public class InvoiceEmailPresenter extends BasePresenter<InvoiceEmailView> {

    public void sendInvoiceEmail(String invoiceId, String email) {
        getView().showLoading();
        Subscription subscription = InvoiceApi.sendInvoiceEmail(new VerifyInvoiceParams.Builder()
                .invoiceId(invoiceId)
                .email(email)
                .is_send_email("1")
                .build())
                .subscribe(new ApiSubscriber<VerifyInvoiceValidResponse>() {
                    @Override
                    public void onSuccess(VerifyInvoiceValidResponse response) {
                        getView().showEmailSent();
                    }
                });
        addSubscription(subscription);
    }
}
