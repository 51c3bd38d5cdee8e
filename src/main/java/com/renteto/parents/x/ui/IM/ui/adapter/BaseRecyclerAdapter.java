/*
 * Base for the RecyclerView adapters here: it holds the context, an inflater built from it, the
 * item list that subclasses bind from, and an optional click listener that subclasses call on
 * taps.
 */
package com.renteto.parents.x.ui.IM.ui.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;

import com.renteto.parents.x.ui.IM.ui.adapter.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected Context context;
    protected List<T> items;
    public LayoutInflater inflater;
    protected OnItemClickListener listener;

    public BaseRecyclerAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        items = new ArrayList<>();
    }

    public void setOnItemListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * A null list leaves the current items untouched; any other list, even an empty one, replaces
     * them in place and redraws every row.
     */
    public void setData(@Nullable List<T> list) {
        if (list != null) {
            items.clear();
            items.addAll(list);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }
}
