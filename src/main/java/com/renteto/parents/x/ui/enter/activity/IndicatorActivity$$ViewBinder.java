/*
 * Finds indicator and indicatorPage by id in the source, casts each to its field's type, and fails
 * if either view is missing. unbind nulls both fields, so the activity keeps no view references.
 */
package com.renteto.parents.x.ui.enter.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

/**
 * Binds the annotated views of IndicatorActivity by id, in the form ButterKnife 7 generates.
 */
public class IndicatorActivity$$ViewBinder<T extends IndicatorActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.indicator, "field 'indicator'");
    target.indicator = finder.castView(view, R.id.indicator, "field 'indicator'");
    view = finder.findRequiredView(source, R.id.indicatorPage, "field 'indicatorPage'");
    target.indicatorPage = finder.castView(view, R.id.indicatorPage, "field 'indicatorPage'");
  }

  @Override public void unbind(T target) {
    target.indicator = null;
    target.indicatorPage = null;
  }
}
