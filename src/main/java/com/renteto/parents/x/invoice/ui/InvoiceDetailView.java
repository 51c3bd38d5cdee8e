/*
 * Declares what the invoice detail screen must provide: render the detail, report either outcome
 * of the email check, hide the loader, and supply the invoice id that the presenter matches
 * against bus events.
 */
package com.renteto.parents.x.invoice.ui;

import com.renteto.parents.x.invoice.ui.api.InvoiceDetailResponse;
import com.renteto.parents.x.invoice.ui.api.VerifyInvoiceValidResponse;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

public interface InvoiceDetailView extends BaseView {

    void showDetail(InvoiceDetailResponse.Result result);

    void showVerifyResult(VerifyInvoiceValidResponse response);

    void showVerifyFailure();

    void hideLoading();

    String getInvoiceId();
}
