/*
 * Shows one distance option, or a fixed label for the whole range, in a search filter list.
 */
package com.renteto.parents.x.ui.homepage.adapter.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.renteto.parents.api.response.SearchRegionResponse;
import com.renteto.parents.common.adapter.BaseViewHolder2;
import com.renteto.parents.x.R;

public class DistanceVH extends BaseViewHolder2<SearchRegionResponse.Result.Distance> {
    public TextView distanceName;

    public DistanceVH(View itemView) {
        super(itemView);
        distanceName = (TextView) itemView.findViewById(R.id.name);
    }

    @Override
    public void bind(SearchRegionResponse.Result.Distance distance, int position) {
        // The label source depends on which id is filled: a non-empty id shows name, otherwise a
        // non-empty campus_id shows campus_name. If both are empty, the text is left as it was, so
        // a recycled cell keeps its previous label.
        if (!TextUtils.isEmpty(distance.id)) {
            distanceName.setText(distance.name);
        } else if (!TextUtils.isEmpty(distance.campus_id)) {
            distanceName.setText(distance.campus_name);
        }


    }

    public void bindAllLabel() {
        distanceName.setText("全部");
    }
}
