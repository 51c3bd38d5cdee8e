/*
 * Fills MainActivity's mainContainer and navBar from the layout by id, and clears them again on
 * unbind so the activity keeps no stale views.
 */
package com.renteto.parents.app.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

/**
 * Binds the annotated views of MainActivity by id, in the form ButterKnife 7 generates.
 */
public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field name if the id is missing from the layout.
    view = finder.findRequiredView(source, R.id.mainContainer, "field 'mainContainer'");
    target.mainContainer = finder.castView(view, R.id.mainContainer, "field 'mainContainer'");
    view = finder.findRequiredView(source, R.id.navBar, "field 'navBar'");
    target.navBar = finder.castView(view, R.id.navBar, "field 'navBar'");
  }

  @Override public void unbind(T target) {
    target.mainContainer = null;
    target.navBar = null;
  }
}
