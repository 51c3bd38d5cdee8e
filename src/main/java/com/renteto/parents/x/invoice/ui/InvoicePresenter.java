package com.renteto.parents.x.invoice.ui;

import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;

/**
 * An empty presenter for InvoiceView. All of its behaviour comes from BasePresenter.
 */
public class InvoicePresenter extends BasePresenter<InvoiceView> {
}
