/*
 * Presenter for InvoiceView that adds nothing to BasePresenter.
 */
package com.renteto.parents.x.invoice.ui;

import com.renteto.parents.common.framework.BasePresenter;

public class InvoicePresenter extends BasePresenter<InvoiceView> {
}
