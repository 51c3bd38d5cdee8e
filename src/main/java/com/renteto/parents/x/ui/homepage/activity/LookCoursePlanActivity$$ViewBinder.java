/*
 * Looks up the back button, empty page, swipe-to-load layout and its swipe target by id and
 * assigns them to the activity's fields; unbind sets the same four fields back to null.
 */
package com.renteto.parents.x.ui.homepage.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

/**
 * Binds the annotated views of LookCoursePlanActivity by id, in the form ButterKnife 7 generates.
 */
public class LookCoursePlanActivity$$ViewBinder<T extends LookCoursePlanActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivBack, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.ivBack, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.emptyPage, "field 'emptyPage'");
    target.emptyPage = finder.castView(view, R.id.emptyPage, "field 'emptyPage'");
    // The id is spelled swipToLoadLayout while the field is swipeToLoadLayout; the two must stay
    // matched as written.
    view = finder.findRequiredView(source, R.id.swipToLoadLayout, "field 'swipeToLoadLayout'");
    target.swipeToLoadLayout = finder.castView(view, R.id.swipToLoadLayout, "field 'swipeToLoadLayout'");
    view = finder.findRequiredView(source, R.id.swipe_target, "field 'swipeTarget'");
    target.swipeTarget = finder.castView(view, R.id.swipe_target, "field 'swipeTarget'");
  }

  /**
   * After unbind these fields are null, so code touching them must not run past that point.
   */
  @Override public void unbind(T target) {
    target.ivBack = null;
    target.emptyPage = null;
    target.swipeToLoadLayout = null;
    target.swipeTarget = null;
  }
}
