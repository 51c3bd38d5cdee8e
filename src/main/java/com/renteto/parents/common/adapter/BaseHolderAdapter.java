/*
 * Routes RecyclerView's holder creation and binding to two abstract hooks: the subclass gets an
 * inflater from the parent's context to build its holder, and binding passes holder and position
 * straight through.
 */
package com.renteto.parents.common.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;

/**
 * RecyclerView adapter over a list of items, with the holder made and bound by the subclass.
 */
public abstract class BaseHolderAdapter extends RecyclerView.Adapter<BaseViewHolder2> {
    /**
     * The caller's list itself, not a copy, so later changes to it show after a notify call.
     */
    protected List dataList;

    public BaseHolderAdapter(List dataList) {
        this.dataList = dataList;
    }

    protected abstract BaseViewHolder2 onCreateDefViewHolder(LayoutInflater inflater, int viewType);

    protected abstract void onBindDefViewHolder(BaseViewHolder2 holder, int position);

    public Object getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public BaseViewHolder2 onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreateDefViewHolder(LayoutInflater.from(parent.getContext()), viewType);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder2 holder, int position) {
        onBindDefViewHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        // A null list reads as no rows, so the adapter can be built before data arrives.
        return dataList == null ? 0 : dataList.size();
    }
}
