/*
 * Marker view interface for the invoice screens; it adds nothing to BaseView.
 */
package com.renteto.parents.x.invoice.ui;

import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

public interface InvoiceView extends BaseView {
}
