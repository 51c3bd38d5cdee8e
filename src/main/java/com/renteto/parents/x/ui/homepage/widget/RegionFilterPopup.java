/*
 * Shows a district list on the left and distances or campuses on the right, switching between tab
 * 0 and tab 1. selectTab rebuilds both adapters from regions, distances or campuses and
 * selectedRegion. Item clicks update those fields, then call the listener, and some close the
 * popup. On tab 0 the left list has an extra first "all" row, so its positions are one past the
 * region index. On tab 1 they match the region index directly. The campus list is cleared on each
 * district pick and filled by refreshData, which does not redraw.
 */
package com.renteto.parents.x.ui.homepage.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.renteto.parents.api.response.SearchRegionResponse;
import com.renteto.parents.common.adapter.BaseListAdapter;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.homepage.adapter.DistanceCategoryAdapter;
import com.renteto.parents.x.ui.homepage.adapter.RegionAdapter;
import com.renteto.parents.x.ui.homepage.adapter.RegionWithAllAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Where to look, by district (tab 0) or by campus (tab 1). Tab 0: "near" lists the distances
 * (under an "all" row meaning the whole city), a district is picked as it is. Tab 1: a district
 * is handed on to have its campuses loaded (refreshData, then selectTab(1) shows them), and a
 * campus is picked. A pick closes the popup.
 */
public class RegionFilterPopup extends PopupWindow {
    private final ListView regionList;
    private final ListView subList;
    private final TextView tabRegion;
    private final TextView tabCampus;
    private final RegionFilterListener listener;
    private List<SearchRegionResponse.Result.Region> regions = new ArrayList<>();
    private List<SearchRegionResponse.Result.Distance> distances = new ArrayList<>();
    private List<SearchRegionResponse.Result.Distance> campuses = new ArrayList<>();
    /**
     * Which tab is drawn; the click handlers read it to decide how positions map to data.
     */
    private int tab = 0;
    /**
     * The highlighted left row: on tab 0 it counts the "all" row, so 0 is "all"; on tab 1 it
     * indexes regions, and -1 means none.
     */
    private int selectedRegion = 0;

    public interface RegionFilterListener {
        /**
         * @param reload true when the district itself is the filter, false when its campuses are
         *               wanted
         */
        void onRegionSelected(SearchRegionResponse.Result.Region region, boolean reload);

        void onDistanceSelected(SearchRegionResponse.Result.Distance distance);

        void onCampusSelected(SearchRegionResponse.Result.Distance campus);
    }

    public RegionFilterPopup(Context context, SearchRegionResponse.Result result, RegionFilterListener listener) {
        super(LayoutInflater.from(context).inflate(R.layout.popup_region, null),
                ViewGroup.LayoutParams.MATCH_PARENT, context.getResources().getDimensionPixelSize(R.dimen.search_region_popup_height));
        this.listener = listener;
        regionList = (ListView) getContentView().findViewById(R.id.regionList);
        subList = (ListView) getContentView().findViewById(R.id.subList);
        tabRegion = (TextView) getContentView().findViewById(R.id.tabRegion);
        tabCampus = (TextView) getContentView().findViewById(R.id.tabCampus);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0xffffffff));
        tabRegion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Going back to tab 0 highlights the "all" row.
                selectedRegion = 0;
                selectTab(0);
            }
        });
        tabCampus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tab 1 opens with nothing highlighted and an empty campus column until a district
                // is picked.
                selectedRegion = -1;
                campuses = new ArrayList<>();
                selectTab(1);
            }
        });
        regionList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectedRegion = position;
                if (tab == 0) {
                    // The "all" row only redraws tab 0 with it highlighted; no callback is made
                    // and the popup stays open.
                    if (position == 0) {
                        selectTab(0);
                    } else {
                        // The "all" row shifts positions by one, so position 3 picks
                        // regions.get(2); the district is the filter, so the popup closes.
                        RegionFilterPopup.this.listener.onRegionSelected(regions.get(position - 1), true);
                        dismiss();
                    }
                } else {
                    // The stale campuses are cleared and drawn empty before the listener is asked
                    // for the new district's campuses; the popup stays open.
                    campuses = new ArrayList<>();
                    selectTab(1);
                    RegionFilterPopup.this.listener.onRegionSelected(regions.get(position), false);
                }
            }
        });
        subList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (tab == 0) {
                    // Row 0 is the "all" row and is reported as a null distance; row n is
                    // distances.get(n - 1).
                    RegionFilterPopup.this.listener.onDistanceSelected(position == 0 ? null : distances.get(position - 1));
                } else {
                    // The campus column has no "all" row, so positions index campuses directly.
                    RegionFilterPopup.this.listener.onCampusSelected(campuses.get(position));
                }
                dismiss();
            }
        });
        setData(result);
    }

    /** The districts and distances; shows tab 0. */
    public void setData(SearchRegionResponse.Result result) {
        // A null result or missing lists become empty lists, so the adapters never get null.
        regions = result == null || result.region == null ? new ArrayList<SearchRegionResponse.Result.Region>() : result.region;
        distances = result == null || result.distance == null ? new ArrayList<SearchRegionResponse.Result.Distance>() : result.distance;
        // New data resets the highlight to "all" and shows tab 0.
        selectedRegion = 0;
        selectTab(0);
    }

    /** The campuses of the district picked on tab 1. */
    public void refreshData(SearchRegionResponse.Result result) {
        // Only stores the campuses; they appear when selectTab(1) is next called.
        campuses = result == null || result.distance == null ? new ArrayList<SearchRegionResponse.Result.Distance>() : result.distance;
    }

    public void selectTab(int tab) {
        this.tab = tab;
        // The button of the tab on show is disabled and the other one enabled.
        tabRegion.setEnabled(tab != 0);
        tabCampus.setEnabled(tab != 1);
        BaseListAdapter regionAdapter;
        // Both adapters are rebuilt on every call, carrying over the highlight from
        // selectedRegion.
        if (tab == 0) {
            RegionWithAllAdapter adapter = new RegionWithAllAdapter(regions);
            adapter.setSelectedIndex(selectedRegion);
            regionAdapter = adapter;
        } else {
            RegionAdapter adapter = new RegionAdapter(regions);
            adapter.setSelectedIndex(selectedRegion);
            regionAdapter = adapter;
        }
        regionList.setAdapter(regionAdapter);
        DistanceCategoryAdapter subAdapter = new DistanceCategoryAdapter(tab == 0 ? distances : campuses);
        // The "all" row is offered only with the distances, matching the position-minus-one lookup
        // on tab 0.
        subAdapter.setShowAllOption(tab == 0);
        subList.setAdapter(subAdapter);
    }
}
