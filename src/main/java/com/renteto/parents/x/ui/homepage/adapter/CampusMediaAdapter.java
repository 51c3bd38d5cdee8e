/*
 * Holds the media list itself and hands each item to a CampusMediaVH row. setData either replaces
 * or extends that list and then redraws every row. The orientation fixed at construction is passed
 * to every holder the adapter creates.
 */
package com.renteto.parents.x.ui.homepage.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.renteto.parents.api.response.CampusDetailResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.homepage.adapter.viewholder.CampusMediaVH;

import java.util.ArrayList;
import java.util.List;

/**
 * A campus's pictures and videos as thumbnails: a strip (HORIZONTAL) or a grid of three a row
 * (GRID).
 */
public class CampusMediaAdapter extends RecyclerView.Adapter<CampusMediaVH> {
    public enum Orientation {
        HORIZONTAL, GRID
    }

    /**
     * Fixed for the adapter's life, so a strip never turns into a grid; build a new adapter to
     * change it.
     */
    private final Orientation orientation;
    private final List<CampusDetailResponse.Result.Media> media = new ArrayList<>();

    public CampusMediaAdapter(Orientation orientation) {
        this.orientation = orientation;
    }

    /**
     * With append false the old items are cleared first, so setData(null, false) empties the
     * adapter; with append true a null list adds nothing and the call only redraws. Either way the
     * whole list is reported as changed and every visible row is rebound.
     */
    public void setData(List<CampusDetailResponse.Result.Media> items, boolean append) {
        if (!append) {
            media.clear();
        }
        if (items != null) {
            media.addAll(items);
        }
        notifyDataSetChanged();
    }

    @Override
    public CampusMediaVH onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CampusMediaVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_campus_media, parent, false), orientation);
    }

    @Override
    public void onBindViewHolder(CampusMediaVH holder, int position) {
        holder.bindMedia(media.get(position), position);
    }

    @Override
    public int getItemCount() {
        return media.size();
    }
}
