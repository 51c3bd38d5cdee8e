/*
 * Declares how the invoice form receives the last invoicing information for prefill and, after
 * submission, the new invoice's id and amount as strings.
 */
package com.renteto.parents.x.invoice.ui;

import com.renteto.parents.x.invoice.ui.api.LastInvoicedInformationResponse;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

public interface LastInvoicedView extends BaseView {

    void showLastInvoiced(LastInvoicedInformationResponse response);

    void showInvoiceSubmitted(String invoiceId, String amount);
}
