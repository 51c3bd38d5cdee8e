/*
 * Finds categoryList and emptyPage by id in the source and assigns them to the fragment, failing
 * if either view is absent. unbind nulls both fields, so the fragment holds no views once its
 * layout is gone.
 */
package com.renteto.parents.x.ui.category.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

/**
 * Binds the annotated views of CategoryFragment by id, in the form ButterKnife 7 generates.
 */
public class CategoryFragment$$ViewBinder<T extends CategoryFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.categoryList, "field 'categoryList'");
    target.categoryList = finder.castView(view, R.id.categoryList, "field 'categoryList'");
    view = finder.findRequiredView(source, R.id.emptyPage, "field 'emptyPage'");
    target.emptyPage = finder.castView(view, R.id.emptyPage, "field 'emptyPage'");
  }

  @Override public void unbind(T target) {
    target.categoryList = null;
    target.emptyPage = null;
  }
}
