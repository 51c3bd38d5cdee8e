/*
 * Adapts the invoice record list for a RecyclerView: it creates an InvoiceRecordViewHolder from
 * the widget_invoice_record layout, binds each item through that holder, and forwards taps to an
 * optional listener.
 */
package com.renteto.parents.x.invoice.ui;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.renteto.parents.common.ui.adapter.BaseRecyclerAdapter;
import com.renteto.parents.common.ui.adapter.BaseViewHolder;
import com.renteto.parents.x.R;
import com.renteto.parents.x.invoice.ui.api.InvoiceRecordsResponse;

import java.util.List;

public class InvoiceRecordAdapter extends BaseRecyclerAdapter {

    private OnItemClickListener itemClickListener;

    @Override
    protected BaseViewHolder onCreateViewHolder(LayoutInflater inflater, int viewType) {
        return createViewHolder(inflater, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds only because createViewHolder builds every holder this adapter uses.
        bindItem((InvoiceRecordViewHolder) holder, position);
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public InvoiceRecordAdapter(List dataSet) {
        super(dataSet);
    }

    protected InvoiceRecordViewHolder createViewHolder(LayoutInflater inflater, int viewType) {
        // Inflating with a null parent drops the layout params of the XML root, which is why the
        // holder's constructor sets them itself.
        return new InvoiceRecordViewHolder(inflater.inflate(R.layout.widget_invoice_record, null));
    }

    public void bindItem(InvoiceRecordViewHolder holder, final int position) {
        InvoiceRecordsResponse.Result.InvoiceRecord item = (InvoiceRecordsResponse.Result.InvoiceRecord) getItem(position);
        holder.bind(item, position);
        // The listener captures the position from bind time and looks the item up again when the
        // tap happens.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, taps do nothing.
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(getItem(position), position);
                }
            }
        });
    }
}
