/*
 * ButterKnife binder for MyAuditionsActivity. bind looks up the audition RecyclerView and the
 * empty-page layout by id and casts them into the activity's fields; unbind sets both back to null
 * so the activity drops them.
 */
package com.renteto.parents.x.ui.mine.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

public class MyAuditionsActivity$$ViewBinder<T extends MyAuditionsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.auditionsList, "field 'auditionsList'");
    target.auditionsList = finder.castView(view, R.id.auditionsList, "field 'auditionsList'");
    view = finder.findRequiredView(source, R.id.emptyPage, "field 'emptyPage'");
    target.emptyPage = finder.castView(view, R.id.emptyPage, "field 'emptyPage'");
  }

  @Override public void unbind(T target) {
    target.auditionsList = null;
    target.emptyPage = null;
  }
}
