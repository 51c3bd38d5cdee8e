/*
 * Connects EditChildSchoolActivity to its layout: bind finds the school text field and the save
 * button, stores the field on the target and routes debounced save taps to target.onClick();
 * unbind nulls the field again.
 */
package com.renteto.parents.x.ui.mine.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renteto.parents.x.R;

public class EditChildSchoolActivity$$ViewBinder<T extends EditChildSchoolActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.childSchool, "field 'childSchool'");
    target.childSchool = finder.castView(view, R.id.childSchool, "field 'childSchool'");
    view = finder.findRequiredView(source, R.id.save, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.childSchool = null;
  }
}
