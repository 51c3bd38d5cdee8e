/*
 * Receives true when campus filters exist or the check failed, and false when the campus list is
 * null or empty.
 */
package com.renteto.parents.x.invoice.ui;

import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

public interface InvoiceFilterCheckView extends BaseView {

    void showFilterAvailability(boolean isAvailable);
}
