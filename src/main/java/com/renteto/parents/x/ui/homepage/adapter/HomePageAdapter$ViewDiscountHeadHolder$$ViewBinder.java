/*
 * Finds the view with id tvMore in the source and stores it, cast to TextView, in the holder's
 * tvMore field; unbind clears that field again.
 */
package com.renteto.parents.x.ui.homepage.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

public class HomePageAdapter$ViewDiscountHeadHolder$$ViewBinder<T extends HomePageAdapter.ViewDiscountHeadHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvMore, "field 'tvMore'");
    target.tvMore = finder.castView(view, R.id.tvMore, "field 'tvMore'");
  }

  @Override public void unbind(T target) {
    target.tvMore = null;
  }
}
