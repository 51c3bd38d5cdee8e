/*
 * Holds campus search results in the base adapter's list and binds each one to a row with the
 * name, a district-plus-address line and a counters line; setData either replaces the list or adds
 * to its end, then redraws.
 */
package com.renteto.parents.x.ui.homepage.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.renteto.parents.api.response.SearchCampusResponse;
import com.renteto.parents.common.adapter.BaseListAdapter;
import com.renteto.parents.common.adapter.BaseViewHolder2;
import com.renteto.parents.x.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Campuses found by a search: name, district and address, and how many teachers and courses.
 */
public class CampusListAdapter extends BaseListAdapter {

    public CampusListAdapter() {
        super(new ArrayList<SearchCampusResponse.Result.Campus>());
    }

    /**
     * With append false the list is cleared first, so a null list empties it; with append true a
     * null list changes nothing, though the adapter is still notified.
     */
    @SuppressWarnings("unchecked")
    public void setData(List<SearchCampusResponse.Result.Campus> campuses, boolean append) {
        if (!append) {
            dataList.clear();
        }
        if (campuses != null) {
            dataList.addAll(campuses);
        }
        notifyDataSetChanged();
    }

    @Override
    protected BaseViewHolder2 onCreateViewHolder(LayoutInflater inflater, int type) {
        return new CampusVH(inflater.inflate(R.layout.item_search_campus, null));
    }

    @Override
    protected void onBindViewHolder(BaseViewHolder2 holder, int position) {
        ((CampusVH) holder).bind((SearchCampusResponse.Result.Campus) getItem(position), position);
    }

    static class CampusVH extends BaseViewHolder2<SearchCampusResponse.Result.Campus> {
        private final TextView name;
        private final TextView address;
        private final TextView counters;

        CampusVH(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.campusName);
            address = (TextView) itemView.findViewById(R.id.campusAddress);
            counters = (TextView) itemView.findViewById(R.id.campusCounters);
        }

        @Override
        public void bind(SearchCampusResponse.Result.Campus campus, int position) {
            name.setText(campus.name);
            // For example, district "D" and address "A" show as "D  A"; a null district drops that
            // part and its two spaces, giving "A", and a null address leaves "D  ".
            address.setText((campus.district_name == null ? "" : campus.district_name + "  ") + (campus.address == null ? "" : campus.address));
            // A null teacher or goods count shows as "0" in the counters string.
            counters.setText(counters.getContext().getString(R.string.text_campus_counters,
                    campus.teacher_count == null ? "0" : campus.teacher_count,
                    campus.goods_count == null ? "0" : campus.goods_count));
        }
    }
}
