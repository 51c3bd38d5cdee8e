/*
 * Shows a two-column region picker with the tabs hidden; the left column's first row is "near" and
 * the rest are districts. level picks the right column: 0 for distances with an "all" row, 1 for
 * the campuses the listener supplies. regionAdapter is kept so the left highlight can move without
 * rebuilding. A pick in the right column reports it and closes the popup.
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

import com.renteto.parents.api.response.SearchRegionResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.homepage.adapter.DistanceCategoryAdapter;
import com.renteto.parents.x.ui.homepage.adapter.RegionWithAllAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Where to look, in two columns. The left column is "near" and the districts. "Near" lists the
 * distances on the right (level 0, under an "all" row meaning the whole city); a district is
 * handed to the listener, which may answer with the district's campuses (updateResult and
 * level 1). A distance or a campus closes the popup.
 */
public class RegionPopup extends PopupWindow {
    private final ListView regionList;
    private final ListView subList;
    private final RegionPopupListener listener;
    private List<SearchRegionResponse.Result.Region> regions = new ArrayList<>();
    private List<SearchRegionResponse.Result.Distance> distances = new ArrayList<>();
    private List<SearchRegionResponse.Result.Distance> campuses = new ArrayList<>();
    /**
     * Kept so a click can move the highlight; it is replaced each time showResult runs.
     */
    private RegionWithAllAdapter regionAdapter;
    /**
     * Read by the right-column click handler to choose between distances and campuses.
     */
    private int level = 0;

    public interface RegionPopupListener {
        void onRegionSelected(SearchRegionResponse.Result.Region region);

        void onDistanceSelected(SearchRegionResponse.Result.Distance distance);

        void onCampusSelected(SearchRegionResponse.Result.Distance campus);
    }

    public RegionPopup(Context context, SearchRegionResponse.Result result, RegionPopupListener listener) {
        super(LayoutInflater.from(context).inflate(R.layout.popup_region, null),
                ViewGroup.LayoutParams.MATCH_PARENT, context.getResources().getDimensionPixelSize(R.dimen.search_region_popup_height));
        this.listener = listener;
        // Shares the tabbed layout but hides its tabs.
        getContentView().findViewById(R.id.regionTabs).setVisibility(View.GONE);
        regionList = (ListView) getContentView().findViewById(R.id.regionList);
        subList = (ListView) getContentView().findViewById(R.id.subList);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0xffffffff));
        regionList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                regionAdapter.setSelectedIndex(position);
                // The "near" row shows the distances without closing or calling back.
                if (position == 0) {
                    setLevel(0);
                } else {
                    // Old campuses are cleared and shown empty before the listener is told the
                    // district; the popup stays open.
                    campuses = new ArrayList<>();
                    setLevel(1);
                    // Position 0 is "near", so position 2 picks regions.get(1).
                    RegionPopup.this.listener.onRegionSelected(regions.get(position - 1));
                }
            }
        });
        subList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (level == 0) {
                    // Row 0 is the "all" row and is reported as a null distance.
                    RegionPopup.this.listener.onDistanceSelected(position == 0 ? null : distances.get(position - 1));
                } else {
                    // Campuses have no "all" row, so positions index them directly.
                    RegionPopup.this.listener.onCampusSelected(campuses.get(position));
                }
                dismiss();
            }
        });
        showResult(result);
    }

    /** The districts and distances; shows the distances. */
    public void showResult(SearchRegionResponse.Result result) {
        // A null result or missing lists become empty lists.
        regions = result == null || result.region == null ? new ArrayList<SearchRegionResponse.Result.Region>() : result.region;
        distances = result == null || result.distance == null ? new ArrayList<SearchRegionResponse.Result.Distance>() : result.distance;
        // A new adapter is built for the new districts, and the right column returns to the
        // distances.
        regionAdapter = new RegionWithAllAdapter(regions);
        regionList.setAdapter(regionAdapter);
        setLevel(0);
    }

    /** The campuses of the district picked. */
    public void updateResult(SearchRegionResponse.Result result) {
        // Only stores the campuses; setLevel(1) must run to draw them.
        campuses = result == null || result.distance == null ? new ArrayList<SearchRegionResponse.Result.Distance>() : result.distance;
    }

    /** 0 shows the distances on the right, 1 the campuses. */
    public void setLevel(int level) {
        this.level = level;
        DistanceCategoryAdapter adapter = new DistanceCategoryAdapter(level == 0 ? distances : campuses);
        // The "all" row is offered only with the distances, matching the position-minus-one lookup
        // at level 0.
        adapter.setShowAllOption(level == 0);
        subList.setAdapter(adapter);
    }
}
