package com.renteto.parents.common.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;

/**
 * RecyclerView adapter over a list of items. A subclass makes its row holder from an inflater and
 * binds it in onBindViewHolder.
 */
public abstract class BaseRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected List dataList;

    public BaseRecyclerAdapter(List dataList) {
        this.dataList = dataList;
    }

    protected abstract BaseViewHolder onCreateViewHolder(LayoutInflater inflater, int viewType);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreateViewHolder(LayoutInflater.from(parent.getContext()), viewType);
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    public Object getItem(int position) {
        return dataList.get(position);
    }

    /** Shows the given items in place of the current ones. */
    public void setData(List data) {
        this.dataList = data;
        notifyDataSetChanged();
    }

    /** Shows the given items after the current ones. */
    @SuppressWarnings("unchecked")
    public void addData(List data) {
        if (dataList == null) {
            setData(data);
            return;
        }
        if (data == null || data.isEmpty()) {
            return;
        }
        int start = dataList.size();
        dataList.addAll(data);
        notifyItemRangeInserted(start, data.size());
    }

    public interface OnItemClickListener {
        void onItemClick(Object item, int position);
    }
}
