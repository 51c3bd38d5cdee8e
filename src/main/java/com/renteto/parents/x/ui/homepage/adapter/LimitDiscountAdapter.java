/*
 * Adapts a list of discount image strings to a RecyclerView, with one image row per entry. Each
 * row is inflated against the parent without attaching and wrapped in a ViewHolder whose ImageView
 * ButterKnife binds. The row is then filled by passing the string for its position, together with
 * that ImageView, through the g_2 call chain.
 */
package com.renteto.parents.x.ui.homepage.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renteto.parents.x.R;
import com.bumptech.glide.g_2;

import java.util.List;

public class LimitDiscountAdapter extends RecyclerView.Adapter {
    private final Context context;
    private List<String> discounts;

    public LimitDiscountAdapter(Context context, List<String> discounts) {
        this.context = context;
        this.discounts = discounts;
    }

    public ViewHolder createDiscountViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false applies the item's XML layout parameters and
        // leaves attaching the view to the RecyclerView.
        View itemView = LayoutInflater.from(context).inflate(R.layout.home_page_discount_item, parent, false);
        return new ViewHolder(itemView);
    }

    public void bindDiscountViewHolder(ViewHolder holder, int position) {
        // A null list is never read here, because getItemCount reports 0 rows for it.
        final String imageUrl = discounts.get(position);
        g_2.c(context)
                .a(imageUrl)
                .d()
                .a(holder.ivDiscount);
    }

    @Override
    public int getItemCount() {
        return (discounts == null) ? 0 : discounts.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createDiscountViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindDiscountViewHolder((ViewHolder) holder, position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.ivDiscount)
        ImageView ivDiscount;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
