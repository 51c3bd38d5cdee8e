/*
 * Loads one invoice record's details, checks an email address through the invoice email endpoint,
 * and closes the screen when an InvoiceText event carrying this screen's invoice id is posted on
 * RxBus. The bus subscription made in subscribeEvents is collected with addSubscription, like the
 * network requests.
 */
package com.renteto.parents.x.invoice.ui;

import com.renteto.parents.common.bus.RxBus;
import com.renteto.parents.x.invoice.ui.api.InvoiceDetailParams;
import com.renteto.parents.x.invoice.ui.api.InvoiceDetailResponse;
import com.renteto.parents.x.invoice.ui.api.VerifyInvoiceParams;
import com.renteto.parents.x.invoice.ui.api.VerifyInvoiceValidResponse;
import com.renteto.parents.x.wrapper.UserSession;
import com.renteto.parents.api.subscriber.ApiSubscriber;
import com.renteto.parents.common.framework.BasePresenter;

import rx.Subscription;
import rx.functions.Action1;

public class InvoiceDetailPresenter extends BasePresenter<InvoiceDetailView> {

    /**
     * isViewAttached is checked before getView, so an event that arrives after the view detaches
     * is ignored. A matching id finishes the hosting activity.
     */
    @Override
    protected void subscribeEvents() {
        Subscription subscription = RxBus.toObservable(InvoiceText.class).subscribe(new Action1<InvoiceText>() {
            @Override
            public void call(InvoiceText text) {

                if (isViewAttached() && getView().getInvoiceId().equals(text.text)) {
                    getView().getActivity().finish();
                }
            }


        });
        addSubscription(subscription);
    }

    /**
     * Calls sendInvoiceEmail without is_send_email, unlike InvoiceEmailPresenter, which sets it to
     * "1". Only the code "API_FINANCE_306" in a successful response goes to showVerifyResult; any
     * other code calls showVerifyFailure.
     */
    public void verifyInvoice(String invoiceId, String email) {
        getView().showLoading();
        Subscription subscription = InvoiceApi.sendInvoiceEmail(new VerifyInvoiceParams.Builder()
                .invoiceId(invoiceId)
                .email(email)
                .build())
                .subscribe(new ApiSubscriber<VerifyInvoiceValidResponse>() {
                    @Override
                    public void onSuccess(VerifyInvoiceValidResponse response) {

                        if ("API_FINANCE_306".equals(response.code)) {
                            getView().showVerifyResult(response);
                        } else {
                            getView().showVerifyFailure();
                        }

                    }

                    // A refused request hides loading and shows the server's message.
                    @Override
                    public void onFailure(String code, String message) {
                        getView().hideLoading();
                        super.onFailure(code, message);
                    }

                    // The overload that receives the parsed response only delegates to
                    // ApiSubscriber's own handling.
                    @Override
                    public void onFailure(String code, VerifyInvoiceValidResponse response) {
                        super.onFailure(code,response);
                    }
                });
        addSubscription(subscription);
    }

    /**
     * Sends UserSession.getParentId as the parent id, where the other presenters send
     * InvoiceUtils.getAccountName. Only onSuccess is overridden, so failures get ApiSubscriber's
     * default handling.
     */
    public void loadInvoiceDetail(String invoiceId) {
        getView().showLoading();
        Subscription subscription = InvoiceApi.getInvoiceDetail(new InvoiceDetailParams.Builder()
                .parentId(UserSession.getParentId())
                .recordId(invoiceId)
                .build())
                .subscribe(new ApiSubscriber<InvoiceDetailResponse>() {
                    @Override
                    public void onSuccess(InvoiceDetailResponse response) {
                        getView().showDetail(response.result);
                    }

                });
        addSubscription(subscription);
    }
}
