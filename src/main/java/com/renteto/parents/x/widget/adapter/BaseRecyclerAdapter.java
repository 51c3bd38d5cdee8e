/*
 * Keeps the adapter's items in its own list and leaves row views to subclasses: onCreateViewHolder
 * and onBindViewHolder forward to the abstract create and bind methods, and bind also gets the
 * item at the bound position. setData replaces the whole list with a full refresh, and appendData
 * adds at the end with an insert notification. Each bind also sets a click listener that looks up
 * the row's position at tap time.
 */
package com.renteto.parents.x.widget.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView adapter over a list of items: subclasses make the row holders
 * (createItemViewHolder) and fill them (bindItemViewHolder); a tap on a row goes to the
 * OnItemClickListener with the row's item and position.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<T> data = new ArrayList<>();
    private OnItemClickListener<T> onItemClickListener;

    public abstract RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType);

    public abstract void bindItemViewHolder(RecyclerView.ViewHolder holder, int position, T data);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        final T item = getItem(position);
        bindItemViewHolder(holder, position, item);
        // Set on every bind, replacing the listener from the holder's previous binding.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the position at tap time rather than using the bound one, since rows can
                // move without a rebind. NO_POSITION means the row has been removed or the adapter
                // has changes not yet laid out, and then the tap is ignored.
                int current = holder.getAdapterPosition();
                if (onItemClickListener != null && current != RecyclerView.NO_POSITION) {
                    onItemClickListener.onItemClick(getItem(current), current);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public T getItem(int position) {
        return data.get(position);
    }

    /**
     * Replaces the items; null clears them.
     */
    public void setData(List<T> items) {
        data.clear();
        // The items are copied, so later changes to the caller's list are not seen.
        if (items != null) data.addAll(items);
        notifyDataSetChanged();
    }

    public void appendData(List<T> items) {
        if (items == null || items.isEmpty()) return;
        // New items go after the old ones: with 10 items, adding 5 notifies an insert of 5 at
        // position 10. Null or empty input notifies nothing.
        int start = data.size();
        data.addAll(items);
        notifyItemRangeInserted(start, items.size());
    }

    public void setOnItemClickListener(OnItemClickListener<T> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener<T> {
        void onItemClick(T data, int position);
    }

    public static class BaseViewHolder extends RecyclerView.ViewHolder {
        public BaseViewHolder(View itemView) {
            super(itemView);
        }
    }
}
