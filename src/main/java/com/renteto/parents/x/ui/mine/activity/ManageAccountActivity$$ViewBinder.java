/*
 * Connects ManageAccountActivity's layout to its single click handler: both the personInfo and
 * accountSafety views get a debouncing listener that passes the tapped view to
 * target.onClick(View), which tells them apart by id.
 */
package com.renteto.parents.x.ui.mine.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renteto.parents.x.R;

public class ManageAccountActivity$$ViewBinder<T extends ManageAccountActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.personInfo, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.accountSafety, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Left empty because no fields are bound; the click listeners stay on the views.
   */
  @Override
  public void unbind(T target) {
  }
}
