/*
 * Connects EditChildNameActivity to its layout: bind finds the name field and the save button in
 * the source view, stores the field on the target and sends save taps to target.onClick(); unbind
 * clears the field reference again.
 */
package com.renteto.parents.x.ui.mine.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renteto.parents.x.R;

public class EditChildNameActivity$$ViewBinder<T extends EditChildNameActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.childName, "field 'childName'");
    target.childName = finder.castView(view, R.id.childName, "field 'childName'");
    view = finder.findRequiredView(source, R.id.save, "method 'onClick'");
    // The debouncing listener ignores a tap that arrives before the previous one has been handled,
    // so one quick double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.childName = null;
  }
}
