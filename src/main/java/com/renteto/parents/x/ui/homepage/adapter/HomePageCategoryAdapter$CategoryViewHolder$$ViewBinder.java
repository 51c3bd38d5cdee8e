/*
 * Wires the two views of a category row into a CategoryViewHolder: bind looks each up by id in the
 * source and stores it in the matching field, and unbind clears both fields.
 */
package com.renteto.parents.x.ui.homepage.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

public class HomePageCategoryAdapter$CategoryViewHolder$$ViewBinder<T extends HomePageCategoryAdapter.CategoryViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // A required lookup fails with the quoted field name, rather than returning null, when the
        // layout lacks the id.
        view = finder.findRequiredView(source, R.id.iv_imagetext, "field 'iv_imagetext'");
        target.iv_imagetext = finder.castView(view, R.id.iv_imagetext, "field 'iv_imagetext'");
        view = finder.findRequiredView(source, R.id.tv_imagetext, "field 'tv_imagetext'");
        target.tv_imagetext = finder.castView(view, R.id.tv_imagetext, "field 'tv_imagetext'");
    }

    @Override
    public void unbind(T target) {
        target.iv_imagetext = null;
        target.tv_imagetext = null;
    }
}
