/*
 * Feeds a RecyclerView with home page category tiles, each an icon and a title taken from a list
 * of FeaturedCategory entries. The RecyclerView callbacks delegate to the create and bind helpers.
 * Each holder binds its two views through ButterKnife when it is built, so binding only has to
 * fill them. While the list is null or empty, the adapter still reports four rows, and binding
 * leaves those rows as they were inflated.
 */
package com.renteto.parents.x.ui.homepage.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.homepage.fragment.NewHomePageFragment;

import java.util.List;

public class HomePageCategoryAdapter extends RecyclerView.Adapter {
    private LayoutInflater inflater;
    private Context context;
    private List<NewHomePageFragment.FeaturedCategory> categories;

    public HomePageCategoryAdapter(Context context, List<NewHomePageFragment.FeaturedCategory> categories) {
        this.context = context;
        this.categories = categories;
        inflater = LayoutInflater.from(context);
    }

    public CategoryViewHolder createCategoryViewHolder(ViewGroup parent, int viewType) {
        return new CategoryViewHolder(inflater.inflate(R.layout.home_page_category_item, null));
    }

    public void bindCategoryViewHolder(CategoryViewHolder holder, int position) {
        // This guards the placeholder case: with no data, getItemCount returns 4 but there is
        // nothing to read, so the row keeps its layout defaults.
        if (categories != null && !categories.isEmpty()) {
            NewHomePageFragment.FeaturedCategory category = categories.get(position);
            // iconRes must name an existing drawable; an unknown id throws
            // Resources.NotFoundException rather than yielding null.
            Drawable drawable = context.getResources().getDrawable(category.iconRes);
            if (drawable != null) {
                holder.iv_imagetext.setImageDrawable(drawable);
            }
            holder.tv_imagetext.setText(category.title);
        }
    }

    /** Shows four placeholder items while no categories are available. */
    @Override
    public int getItemCount() {
        return categories != null && !categories.isEmpty() ? categories.size() : 4;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createCategoryViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever builds CategoryViewHolder instances.
        bindCategoryViewHolder((CategoryViewHolder) holder, position);
    }

    public class CategoryViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_imagetext)
        ImageView iv_imagetext;
        @Bind(R.id.tv_imagetext)
        TextView tv_imagetext;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
