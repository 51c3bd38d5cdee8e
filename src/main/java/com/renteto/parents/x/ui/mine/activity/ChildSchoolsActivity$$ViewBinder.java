/*
 * Binds ChildSchoolsActivity's list and empty-page layout to its fields through ButterKnife, and
 * unbind nulls both fields; no click listeners are attached here.
 */
package com.renteto.parents.x.ui.mine.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

public class ChildSchoolsActivity$$ViewBinder<T extends com.renteto.parents.x.ui.mine.activity.ChildSchoolsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The list lives under the id swipe_target but is stored in the field schools.
    view = finder.findRequiredView(source, R.id.swipe_target, "field 'schools'");
    target.schools = finder.castView(view, R.id.swipe_target, "field 'schools'");
    view = finder.findRequiredView(source, R.id.emptyPage, "field 'emptyPage'");
    target.emptyPage = finder.castView(view, R.id.emptyPage, "field 'emptyPage'");
  }

  @Override
  public void unbind(T target) {
    target.schools = null;
    target.emptyPage = null;
  }
}
