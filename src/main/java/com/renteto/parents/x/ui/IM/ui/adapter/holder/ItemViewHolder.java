/*
 * Wraps one item view so that a RecyclerView adapter can hold and recycle it without adding fields
 * of its own.
 */
package com.renteto.parents.x.ui.IM.ui.adapter.holder;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class ItemViewHolder extends RecyclerView.ViewHolder{
    public ItemViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}
