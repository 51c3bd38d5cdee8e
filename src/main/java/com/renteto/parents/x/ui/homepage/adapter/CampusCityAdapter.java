/*
 * Shows campus cities in a RecyclerView with two heading rows. Position 0 heads the first city in
 * the list, and position 2 heads the remaining cities, which follow from position 3.
 * getItemViewType marks positions 0 and 2 as type 1, and onCreateViewHolder inflates the matching
 * layout. bindCityViewHolder fills headings from string resources and city rows through getCity.
 * Every row, headings included, reports its adapter position to the click listener, which can pass
 * it back to getCity to get the city or null.
 */
package com.renteto.parents.x.ui.homepage.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.renteto.parents.api.dao.CampusCity;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.homepage.adapter.viewholder.NameVH;
import com.renteto.parents.x.wrapper.util.ResourceUtils;

import java.util.List;

public class CampusCityAdapter extends RecyclerView.Adapter {
    private List<CampusCity> cities;
    private OnCityClickListener itemClickListener;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindCityViewHolder((NameVH) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createCityViewHolder(parent, viewType);
    }

    public CampusCityAdapter(List<CampusCity> cities, OnCityClickListener itemClickListener) {
        this.cities = cities;
        this.itemClickListener = itemClickListener;
    }

    public NameVH createCityViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 1:
                return new NameVH(View.inflate(parent.getContext(), R.layout.widget_change_city_anchor, null));
            default:
                return new NameVH(View.inflate(parent.getContext(), R.layout.widget_change_city, null));
        }
    }

    public CampusCity getCity(int position) {
        // Maps an adapter position to a city. With cities A, B and C, position 1 gives A, 3 gives
        // B and 4 gives C, while 0 and 2 give null for the headings. The first city never
        // reappears below the second heading, because positions from 3 on read index 1 upward.
        return position == 0 || position == 2 ? null : (position == 1 ? cities.get(0) : cities.get(position - 2));
    }

    public void bindCityViewHolder(final NameVH holder, final int position) {
        switch (getItemViewType(position)) {
            case 1:
                holder.bindText(position == 0 ? ResourceUtils.getString(holder.itemView.getContext(), R.string.text_current_city) : ResourceUtils.getString(holder.itemView.getContext(), R.string.text_campus_cities_map));
                break;
            case 2:
                holder.bindTextWithMargins(getCity(position).getName());
                break;
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != itemClickListener) itemClickListener.onCityClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A single city leaves out the second heading, giving two rows. Otherwise the count is the
        // list size plus the two headings, so three cities give five rows.
        return isSingleCity() ? 2 : cities.size() + 2;
    }

    private boolean isSingleCity() {
        return cities.size() == 1;
    }

    @Override
    public int getItemViewType(int position) {
        return (position == 0 || position == 2) ? 1 : 2;
    }

    public interface OnCityClickListener {
        void onCityClick(int position);
    }
}
