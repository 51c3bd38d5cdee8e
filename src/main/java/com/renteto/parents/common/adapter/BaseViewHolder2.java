package com.renteto.parents.common.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A row's views, kept on the row so lists reuse it; bind shows one item in them.
 */
public class BaseViewHolder2<T> extends RecyclerView.ViewHolder {
    public final View rootView;

    public BaseViewHolder2(View itemView) {
        super(itemView);
        rootView = itemView;
        itemView.setTag(this);
    }

    public void bind(T data, int position) {
    }
}
