/*
 * A fixed list of five cells, built from resources in the constructor, backs this BaseAdapter.
 * getView inflates a cell only when no recycled view is handed in, then fills its icon and label
 * from the FeaturedCategory at that position. Nothing changes the list after construction, so the
 * count is always five and each position always means the same cell. getCategory gives callers the
 * typed cell.
 */
package com.renteto.parents.x.ui.homepage.adapter;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.renteto.parents.x.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The home tab's grid of featured categories: the four school stages, searched by name among the
 * top-level categories, and last the cell that leads to all categories.
 */
public class FeaturedCategoriesAdapter extends BaseAdapter {
    /**
     * Written only in the constructor, so positions 0 to 4 stay stable for getItemId and for
     * callers that look cells up by position.
     */
    private final List<FeaturedCategory> categories = new ArrayList<>();

    /**
     * The order of the adds is the order on screen. The all-categories cell is added last, so it
     * always sits at position 4.
     */
    public FeaturedCategoriesAdapter(Resources resources) {
        categories.add(new FeaturedCategory(R.mipmap.primary, resources.getString(R.string.home_page_featured_category_primary)));
        categories.add(new FeaturedCategory(R.mipmap.primary_2_junior, resources.getString(R.string.home_page_featured_category_primary2junior)));
        categories.add(new FeaturedCategory(R.mipmap.junior, resources.getString(R.string.home_page_featured_category_junior)));
        categories.add(new FeaturedCategory(R.mipmap.junior_exam, resources.getString(R.string.home_page_featured_category_junior_examination)));
        categories.add(new FeaturedCategory(R.mipmap.home_featured_all, resources.getString(R.string.home_page_featured_category_all)));
    }

    @Override
    public int getCount() {
        return categories.size();
    }

    @Override
    public Object getItem(int position) {
        return categories.get(position);
    }

    /**
     * Returns the same object as getItem, but typed, which saves callers a cast.
     */
    public FeaturedCategory getCategory(int position) {
        return categories.get(position);
    }

    /**
     * The position doubles as the id, which stays correct only because the list never changes.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell already has the layout, so only a missing one is inflated. The icon and
        // the name are set on every call, which overwrites whatever the recycled cell showed
        // before.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_featured_category, parent, false);
        }
        FeaturedCategory category = categories.get(position);
        ((ImageView) convertView.findViewById(R.id.categoryIcon)).setImageResource(category.iconRes);
        ((TextView) convertView.findViewById(R.id.categoryName)).setText(category.name);
        return convertView;
    }

    /**
     * An immutable pair of an image resource id and a display name. The constructor is
     * package-private, so only code in this package creates cells.
     */
    public static class FeaturedCategory {
        public final int iconRes;
        public final String name;

        FeaturedCategory(int iconRes, String name) {
            this.iconRes = iconRes;
            this.name = name;
        }
    }
}
