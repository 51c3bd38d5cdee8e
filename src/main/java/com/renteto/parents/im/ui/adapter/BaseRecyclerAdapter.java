/*
 * Keeps the rows of a RecyclerView adapter and reports their count, while subclasses create and
 * bind row views and read items, context and itemClickListener directly.
 */
package com.renteto.parents.im.ui.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;

import com.renteto.parents.im.ui.adapter.listener.ItemClickListener;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    public LayoutInflater inflater;
    protected Context context;
    /**
     * Owned by the adapter: replaceItems copies the caller's elements into this list instead of
     * keeping the caller's list.
     */
    protected List<T> items;
    protected ItemClickListener itemClickListener;

    public BaseRecyclerAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        items = new ArrayList<>();
    }

    public void setItemClickListener(ItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * A null argument is ignored and the current rows stay. An empty list clears all rows. Any
     * non-null list redraws the whole list.
     */
    public void replaceItems(@Nullable List<T> data) {
        if (data != null) {
            this.items.clear();
            this.items.addAll(data);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }
}
