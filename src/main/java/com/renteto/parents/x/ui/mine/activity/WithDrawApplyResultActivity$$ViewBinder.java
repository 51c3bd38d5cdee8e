/*
 * Finds the two date text views of WithDrawApplyResultActivity by id and assigns them to its
 * fields; unbind sets both fields back to null.
 */
package com.renteto.parents.x.ui.mine.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

public class WithDrawApplyResultActivity$$ViewBinder<T extends WithDrawApplyResultActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView fail, and the quoted text names the field in that
    // failure.
    view = finder.findRequiredView(source, R.id.applyDate, "field 'applyDate'");
    target.applyDate = finder.castView(view, R.id.applyDate, "field 'applyDate'");
    view = finder.findRequiredView(source, R.id.toAccountDate, "field 'toAccountDate'");
    target.toAccountDate = finder.castView(view, R.id.toAccountDate, "field 'toAccountDate'");
  }

  @Override public void unbind(T target) {
    target.applyDate = null;
    target.toAccountDate = null;
  }
}
