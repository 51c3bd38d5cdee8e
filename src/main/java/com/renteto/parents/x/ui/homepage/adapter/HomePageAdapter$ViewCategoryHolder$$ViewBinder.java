/*
 * Looks up the view with id rvHomePageCategory in the source and stores it, cast to RecyclerView,
 * in the holder's field of that name; unbind sets the field back to null so the view is released.
 */
package com.renteto.parents.x.ui.homepage.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

public class HomePageAdapter$ViewCategoryHolder$$ViewBinder<T extends HomePageAdapter.ViewCategoryHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rvHomePageCategory, "field 'rvHomePageCategory'");
    target.rvHomePageCategory = finder.castView(view, R.id.rvHomePageCategory, "field 'rvHomePageCategory'");
  }

  @Override public void unbind(T target) {
    target.rvHomePageCategory = null;
  }
}
