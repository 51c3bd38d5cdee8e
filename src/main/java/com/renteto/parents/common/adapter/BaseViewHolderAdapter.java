/*
 * Same row recycling as the untyped list adapter, but typed: getItem returns T and the holder read
 * from a recycled row's tag is cast to VH. createViewHolder runs only for a fresh row,
 * bindViewHolder for every row shown.
 */
package com.renteto.parents.common.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * Typed list adapter: a row's holder is made once and bound at each showing.
 */
public abstract class BaseViewHolderAdapter<T, VH extends BaseViewHolder2<T>> extends BaseAdapter {
    protected List<T> dataList;

    public BaseViewHolderAdapter(List<T> dataList) {
        this.dataList = dataList;
    }

    protected abstract VH createViewHolder(LayoutInflater inflater, int viewType);

    protected abstract void bindViewHolder(VH holder, int position);

    @Override
    public int getCount() {
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public T getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is the id, so ids do not stay with an item when the list changes.
        return position;
    }

    @SuppressWarnings("unchecked")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        VH holder;
        if (convertView == null) {
            holder = createViewHolder(LayoutInflater.from(parent.getContext()), getItemViewType(position));
            convertView = holder.rootView;
        } else {
            // The cast holds because convertView is a row this adapter returned earlier, and
            // BaseViewHolder2's constructor tags that row with its holder.
            holder = (VH) convertView.getTag();
        }
        bindViewHolder(holder, position);
        return convertView;
    }

    /** Shows the given items in place of the ones shown. */
    public void replaceData(List<T> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }
}
