/*
 * Declares how the record list receives each page's rows, plus whether the request was a refresh
 * from page 1. Later pages may deliver an empty list.
 */
package com.renteto.parents.x.invoice.ui;

import com.renteto.parents.x.invoice.ui.api.InvoiceRecordsResponse;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseListView;

import java.util.List;

public interface InvoiceRecordsView extends BaseListView {
    void showRecords(List<InvoiceRecordsResponse.Result.InvoiceRecord> data, boolean refreshing);
}
