/*
 * Fills AppSettingActivity's cache-size text and wires the clear-cache and logout views to its
 * single onClick, which tells the two apart by view id. Each listener is a debouncing one, which
 * drops a further click until the first has been handled. unbind sets only the bound field to
 * null; the click listeners stay on their views.
 */
package com.renteto.parents.x.ui.mine.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renteto.parents.x.R;

public class AppSettingActivity$$ViewBinder<T extends AppSettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cacheSize, "field 'cacheSize'");
    target.cacheSize = finder.castView(view, R.id.cacheSize, "field 'cacheSize'");
    view = finder.findRequiredView(source, R.id.clearCache, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.logout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.cacheSize = null;
  }
}
