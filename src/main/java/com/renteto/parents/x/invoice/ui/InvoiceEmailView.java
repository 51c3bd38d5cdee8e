/*
 * Called once the invoice email request succeeds.
 */
package com.renteto.parents.x.invoice.ui;

import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

public interface InvoiceEmailView extends BaseView {

    void showEmailSent();
}
