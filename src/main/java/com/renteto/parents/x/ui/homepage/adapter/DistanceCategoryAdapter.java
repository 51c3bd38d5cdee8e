/*
 * Lists distance filter options, optionally preceded by an extra first row bound through
 * bindAllLabel. While that row is shown, getCount adds one and bindDistance shifts list indexes
 * back by one.
 */
package com.renteto.parents.x.ui.homepage.adapter;

import android.view.LayoutInflater;

import com.renteto.parents.api.response.SearchRegionResponse;
import com.renteto.parents.common.adapter.BaseListAdapter;
import com.renteto.parents.common.adapter.BaseViewHolder2;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.homepage.adapter.viewholder.DistanceVH;

import java.util.List;

public class DistanceCategoryAdapter extends BaseListAdapter {

    private boolean showAllOption = true;

    public DistanceCategoryAdapter(List list) {
        super(list);
    }

    protected DistanceVH createViewHolder(LayoutInflater inflater, int position) {
        return new DistanceVH(inflater.inflate(R.layout.widget_level0_category, null));
    }

    @Override
    protected BaseViewHolder2 onCreateViewHolder(LayoutInflater inflater, int type) {
        return createViewHolder(inflater, type);
    }

    @Override
    protected void onBindViewHolder(BaseViewHolder2 holder, int position) {
        bindDistance((DistanceVH) holder, position);
    }

    /**
     * Does not call notifyDataSetChanged, so the list keeps its old row count until the caller
     * refreshes it.
     */
    public void setShowAllOption(boolean showAllOption) {
        this.showAllOption = showAllOption;
    }

    @Override
    public int getCount() {
        return super.getCount() + (showAllOption ? 1 : 0);
    }

    protected void bindDistance(final DistanceVH distanceVh, final int position) {
        if (showAllOption) {
            if (position == 0) {
                distanceVh.bindAllLabel();
            } else {
                // With the extra row shown, three distances give four rows, and position 2 binds
                // the distance at index 1. The adapter position, not the list index, is passed to
                // the holder.
                distanceVh.bind((SearchRegionResponse.Result.Distance) getItem(position - 1), position);
            }
        } else {
            distanceVh.bind((SearchRegionResponse.Result.Distance) getItem(position), position);
        }
    }
}
