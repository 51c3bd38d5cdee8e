/*
 * Connects LimitDiscountAdapter.ViewHolder to its layout: bind finds the required ivDiscount view
 * by id, casts it to ImageView and stores it, failing with the field name if it is absent; unbind
 * sets the field back to null.
 */
package com.renteto.parents.x.ui.homepage.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

public class LimitDiscountAdapter$ViewHolder$$ViewBinder<T extends LimitDiscountAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.ivDiscount, "field 'ivDiscount'");
        target.ivDiscount = finder.castView(view, R.id.ivDiscount, "field 'ivDiscount'");
    }

    @Override
    public void unbind(T target) {
        target.ivDiscount = null;
    }
}
