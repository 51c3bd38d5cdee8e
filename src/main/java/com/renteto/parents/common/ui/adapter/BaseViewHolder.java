package com.renteto.parents.common.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Row holder for BaseRecyclerAdapter: finds the row's views and shows one item in them.
 */
public class BaseViewHolder<T> extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    protected View findView(int id) {
        return itemView.findViewById(id);
    }

    /**
     * Shows the item of the given position. A row that needs more than the item binds through a
     * method of its own and leaves this one as it is.
     */
    public void bind(T data, int position) {
    }
}
