/*
 * Implements ListView row recycling over a raw list: getView makes a holder only when no recycled
 * row is passed, otherwise takes the holder from the row's tag, and binds in both cases. setData,
 * addData and clear change the list and then call notifyDataSetChanged so the list redraws.
 */
package com.renteto.parents.common.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter over a list of items: a row's holder is made once and bound at each showing.
 */
public abstract class BaseListAdapter extends BaseAdapter {
    protected List dataList;

    public BaseListAdapter(List dataList) {
        this.dataList = dataList;
    }

    protected abstract BaseViewHolder2 onCreateViewHolder(LayoutInflater inflater, int type);

    protected abstract void onBindViewHolder(BaseViewHolder2 holder, int position);

    @Override
    public int getCount() {
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BaseViewHolder2 holder;
        if (convertView == null) {
            // The view type goes to the factory so a subclass with several row layouts can build
            // the matching holder.
            holder = onCreateViewHolder(LayoutInflater.from(parent.getContext()), getItemViewType(position));
            convertView = holder.rootView;
        } else {
            // BaseViewHolder2 tags its root view with itself in its constructor, so a recycled row
            // carries the holder made for it.
            holder = (BaseViewHolder2) convertView.getTag();
        }
        onBindViewHolder(holder, position);
        return convertView;
    }

    /** Replaces the items and shows them. */
    public void setData(List dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    /** Shows more items after the ones already shown. */
    @SuppressWarnings("unchecked")
    public void addData(List more) {
        // With no list held a new one is made, so addData still works after setData(null).
        if (dataList == null) {
            dataList = new ArrayList();
        }
        if (more != null) {
            dataList.addAll(more);
        }
        notifyDataSetChanged();
    }

    /** Shows no items. */
    public void clear() {
        if (dataList != null) {
            dataList.clear();
        }
        notifyDataSetChanged();
    }
}
