/*
 * ButterKnife binder for EditChildGuardianActivity. bind finds the guardian EditText and the save
 * view in the layout, casts the field, and attaches a debouncing click listener that calls
 * onClick; unbind clears the field. A view missing from the layout fails at bind with the quoted
 * field or method name.
 */
package com.renteto.parents.x.ui.mine.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renteto.parents.x.R;

public class EditChildGuardianActivity$$ViewBinder<T extends EditChildGuardianActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.childGuardian, "field 'childGuardian'");
    target.childGuardian = finder.castView(view, R.id.childGuardian, "field 'childGuardian'");
    view = finder.findRequiredView(source, R.id.save, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.childGuardian = null;
  }
}
