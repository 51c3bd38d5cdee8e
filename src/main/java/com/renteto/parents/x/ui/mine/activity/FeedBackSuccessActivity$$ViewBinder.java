/*
 * Connects FeedBackSuccessActivity to its layout: the phone view is bound both as a field and as a
 * debounced click target that calls target.onClick(), and workTime is bound as a field only.
 * unbind clears both fields.
 */
package com.renteto.parents.x.ui.mine.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renteto.parents.x.R;

public class FeedBackSuccessActivity$$ViewBinder<T extends FeedBackSuccessActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // One lookup serves both roles, so the listener set below is attached to the same view that is
    // stored in target.phone.
    view = finder.findRequiredView(source, R.id.phone, "field 'phone' and method 'onClick'");
    target.phone = finder.castView(view, R.id.phone, "field 'phone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.workTime, "field 'workTime'");
    target.workTime = finder.castView(view, R.id.workTime, "field 'workTime'");
  }

  @Override
  public void unbind(T target) {
    target.phone = null;
    target.workTime = null;
  }
}
