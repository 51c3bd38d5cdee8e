/*
 * Lists regions behind one extra leading row bound through bindNearLabel, and highlights the row
 * at selectedIndex with a white background and a disabled name. The extra row counts as position 0
 * for both binding and selection.
 */
package com.renteto.parents.x.ui.homepage.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;

import com.renteto.parents.api.response.SearchRegionResponse;
import com.renteto.parents.common.adapter.BaseListAdapter;
import com.renteto.parents.common.adapter.BaseViewHolder2;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.homepage.adapter.viewholder.RegionVH;
import com.renteto.parents.x.utils.Constants;

import java.util.List;

public class RegionWithAllAdapter extends BaseListAdapter {

    /**
     * Counts adapter positions including the extra row. The default 0 highlights that row, and the
     * region at list index i is selected with i + 1.
     */
    private int selectedIndex = 0;

    public RegionWithAllAdapter(List list) {
        super(list);
    }

    protected RegionVH createViewHolder(LayoutInflater inflater, int position) {
        return new RegionVH(inflater.inflate(R.layout.widget_level0_category, null));
    }

    @Override
    protected BaseViewHolder2 onCreateViewHolder(LayoutInflater inflater, int type) {
        return createViewHolder(inflater, type);
    }

    @Override
    protected void onBindViewHolder(BaseViewHolder2 holder, int position) {
        bindRegion((RegionVH) holder, position);
    }

    @Override
    public int getCount() {
        // One more than the region count, so two regions give three rows.
        return super.getCount() + 1;
    }

    protected void bindRegion(final RegionVH regionVh, final int position) {
        regionVh.regionName.setEnabled(position != selectedIndex);
        if (position == selectedIndex) {
            regionVh.rootView.setBackgroundColor(Color.WHITE);
        } else {
            regionVh.rootView.setBackgroundColor(Constants.backgroundColor);
        }
        // the first row is an extra entry ahead of the regions
        if (position == 0) {
            regionVh.bindNearLabel();
        } else {
            // Position 3 binds the region at index 2, and the holder receives the adapter
            // position.
            regionVh.bind((SearchRegionResponse.Result.Region) getItem(position - 1), position);
        }
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        notifyDataSetChanged();
    }
}
