/*
 * Shows each trade's name in its own row. The adapter reads the list the caller passed and does
 * not copy it.
 */
package com.renteto.parents.x.ui.mine.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renteto.parents.x.R;
import com.renteto.parents.x.api.result.Trade;

import java.util.List;

/**
 * Trades to pick from, one name a row.
 */
public class TradesAdapter extends BaseAdapter {
    /**
     * Shared with the caller, so changes the caller makes show once the list is refreshed. A null
     * list counts as zero rows.
     */
    private final List<Trade> trades;

    public TradesAdapter(List<Trade> trades) {
        this.trades = trades;
    }

    @Override
    public int getCount() {
        return trades == null ? 0 : trades.size();
    }

    @Override
    public Object getItem(int position) {
        return trades.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_trade, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tradeName)).setText(trades.get(position).getName());
        return convertView;
    }
}
