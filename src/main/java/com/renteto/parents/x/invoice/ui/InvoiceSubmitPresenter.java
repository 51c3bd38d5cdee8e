/*
 * Prefills the invoice form with the account's last invoicing details and submits a new invoice
 * for the chosen courses. loadLastInvoiced shows no loader and ignores both kinds of failure, so a
 * failed prefill leaves the form as it was. submitInvoice shows the loader, builds the request,
 * and on success passes the new invoice id and amount to the view. Both requests are collected
 * with addSubscription.
 */
package com.renteto.parents.x.invoice.ui;

import com.renteto.parents.x.invoice.ui.api.InvoiceCoursesResponse;
import com.renteto.parents.x.invoice.ui.api.InvoiceParams;
import com.renteto.parents.x.invoice.ui.api.InvoiceResponse;
import com.renteto.parents.x.invoice.ui.api.LastInvoicedInformationParams;
import com.renteto.parents.x.invoice.ui.api.LastInvoicedInformationResponse;
import com.renteto.parents.api.subscriber.ApiSubscriber;
import com.renteto.parents.common.framework.BasePresenter;

import java.util.ArrayList;

import rx.Subscription;

public class InvoiceSubmitPresenter extends BasePresenter<LastInvoicedView> {

    public void loadLastInvoiced() {
        Subscription subscription = InvoiceApi.getLastInvoiceInfo(new LastInvoicedInformationParams.Builder()
                .parentId(InvoiceUtils.getAccountName())
                .build())
                .subscribe(new ApiSubscriber<LastInvoicedInformationResponse>() {
                    @Override
                    public void onFailure(String message) {

                    }

                    @Override
                    public void onFailure(String code, String message) {

                    }

                    @Override
                    public void onSuccess(LastInvoicedInformationResponse response) {
                        getView().showLastInvoiced(response);
                    }
                });
        addSubscription(subscription);
    }

    public void submitInvoice(String type, String studentId, String invoiceHeader,
                              String phone, String email, ArrayList<InvoiceCoursesResponse.Result.InvoiceCourse> courses) {
        getView().showLoading();
        // The courses list goes in through addCourses. Only onSuccess is overridden, so failures
        // get ApiSubscriber's default handling.
        Subscription subscription = InvoiceApi.makeInvoice(new InvoiceParams.Builder()
                .parentId(InvoiceUtils.getAccountName())
                .platformId("YOUR_PLATFORM_ID")
                .studentId(studentId)
                .phone(phone)
                .email(email)
                .type(type)
                .header(invoiceHeader)
                .addCourses(courses)
                .markPerson()
                .build())
                .subscribe(new ApiSubscriber<InvoiceResponse>() {
                    @Override
                    public void onSuccess(InvoiceResponse response) {
                        getView().showInvoiceSubmitted(response.result.invoice_id,response.result.amount);
                    }
                });
        addSubscription(subscription);
    }
}
