/*
 * Backs the order list. Callers fill it with setOrders for a first page and addOrders for later
 * pages. getView gives each order, its row index, the current payment timeout and the listener to
 * an OrderVH kept in the row's tag, and that holder wires the row's actions.
 */
package com.renteto.parents.x.ui.mine.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.renteto.parents.api.response.ParentOrdersResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.mine.adapter.viewholder.OrderVH;

import java.util.ArrayList;
import java.util.List;

/**
 * The order list: one OrderVH a row, its actions handed to the listener.
 */
public class OrderAdapter extends BaseAdapter {
    private final List<ParentOrdersResponse.Result.ParentOrder> orders = new ArrayList<>();
    private final OrderAdapterCallbacks.OrderActionListener listener;
    /**
     * One timeout serves every row. Each setOrders or addOrders call replaces it, so rows already
     * shown are redrawn with the latest value.
     */
    private int payTimeout;

    public OrderAdapter(OrderAdapterCallbacks.OrderActionListener listener) {
        this.listener = listener;
    }

    public void setOrders(List<ParentOrdersResponse.Result.ParentOrder> orders, int payTimeout) {
        this.orders.clear();
        // Clearing first and then reusing addOrders gives a single refresh. A null list leaves the
        // rows empty but still records the timeout.
        addOrders(orders, payTimeout);
    }

    public void addOrders(List<ParentOrdersResponse.Result.ParentOrder> orders, int payTimeout) {
        this.payTimeout = payTimeout;
        if (orders != null) this.orders.addAll(orders);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return orders.size();
    }

    @Override
    public Object getItem(int position) {
        return orders.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        OrderVH holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order, parent, false);
            holder = new OrderVH(convertView);
            convertView.setTag(holder);
        } else {
            holder = (OrderVH) convertView.getTag();
        }
        holder.bindWithActions(orders.get(position), position, payTimeout, listener);
        return convertView;
    }
}
