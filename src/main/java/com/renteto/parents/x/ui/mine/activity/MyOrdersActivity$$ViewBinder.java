/*
 * ButterKnife binder for MyOrdersActivity. bind looks up the tab bar, the order ListView and the
 * empty-page layout by id and casts each into the matching field, failing with the quoted field
 * name when a view is absent. unbind sets all three fields to null.
 */
package com.renteto.parents.x.ui.mine.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

public class MyOrdersActivity$$ViewBinder<T extends MyOrdersActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.orderTabs, "field 'orderTabs'");
    target.orderTabs = finder.castView(view, R.id.orderTabs, "field 'orderTabs'");
    view = finder.findRequiredView(source, R.id.ordersList, "field 'ordersList'");
    target.ordersList = finder.castView(view, R.id.ordersList, "field 'ordersList'");
    view = finder.findRequiredView(source, R.id.emptyPage, "field 'emptyPage'");
    target.emptyPage = finder.castView(view, R.id.emptyPage, "field 'emptyPage'");
  }

  @Override public void unbind(T target) {
    target.orderTabs = null;
    target.ordersList = null;
    target.emptyPage = null;
  }
}
