package com.renteto.parents.x.ui.enter.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

/**
 * Binds the annotated views of FiringActivity by id, in the form ButterKnife 7 generates.
 */
public class FiringActivity$$ViewBinder<T extends FiringActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.welcomePage, "field 'welcomePage'");
    target.welcomePage = finder.castView(view, R.id.welcomePage, "field 'welcomePage'");
  }

  @Override public void unbind(T target) {
    target.welcomePage = null;
  }
}
