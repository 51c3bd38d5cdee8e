/*
 * Lists withdraw records of any element type and keeps the caller's list as given. Each inflated
 * row gets a WithDrawRecordViewHolder, attached once and stored in the row's tag, which binds each
 * record with its position.
 */
package com.renteto.parents.x.ui.mine.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.mine.adapter.viewholder.WithDrawRecordViewHolder;

import java.util.List;

/**
 * Withdraw records, one row each, drawn by WithDrawRecordViewHolder.
 */
public class WithDrawRecordsAdapter extends BaseAdapter {
    /**
     * The element type is left open, so the holder's bindData receives each record exactly as
     * stored. A null list gives zero rows.
     */
    private final List<?> records;

    public WithDrawRecordsAdapter(List<?> records) {
        this.records = records;
    }

    @Override
    public int getCount() {
        return records == null ? 0 : records.size();
    }

    @Override
    public Object getItem(int position) {
        return records.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        WithDrawRecordViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_with_draw_record, parent, false);
            // The holder is attached to the new row before it is tagged, so any row taken back
            // from the tag already has its views.
            holder = new WithDrawRecordViewHolder();
            holder.attachView(convertView);
            convertView.setTag(holder);
        } else {
            holder = (WithDrawRecordViewHolder) convertView.getTag();
        }
        holder.bindData(records.get(position), position);
        return convertView;
    }
}
