/*
 * Shows one region option in a search filter, either a formatted district name or a fixed nearby
 * label from resources.
 */
package com.renteto.parents.x.ui.homepage.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import com.renteto.parents.api.response.SearchRegionResponse;
import com.renteto.parents.common.adapter.BaseViewHolder2;
import com.renteto.parents.x.R;
import com.renteto.parents.x.wrapper.util.ResourceUtils;

public class RegionVH extends BaseViewHolder2<SearchRegionResponse.Result.Region> {
    public TextView regionName;

    public RegionVH(View itemView) {
        super(itemView);
        regionName = (TextView) itemView.findViewById(R.id.name);
    }

    @Override
    public void bind(SearchRegionResponse.Result.Region region, int position) {
        // The district name is inserted into the text_region0 format string through ResourceUtils,
        // so the surrounding wording comes from resources.
        regionName.setText(ResourceUtils.formatString(rootView.getContext(),R.string.text_region0, region.district_name));
    }

    public void bindNearLabel() {
        regionName.setText(R.string.text_near);
    }
}
