/*
 * Looks up five views of the sub-order screen by id and assigns them to the activity's fields. No
 * click listeners are set. unbind nulls the same five fields.
 */
package com.renteto.parents.x.ui.timetable.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

/**
 * Binds the annotated views of SubOrderActivity by id, in the form ButterKnife 7 generates.
 */
public class SubOrderActivity$$ViewBinder<T extends SubOrderActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required, so a missing id stops bind with an error that names the field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rcv_sub_order, "field 'rcv_sub_order'");
    target.rcv_sub_order = finder.castView(view, R.id.rcv_sub_order, "field 'rcv_sub_order'");
    view = finder.findRequiredView(source, R.id.tv_sub_order, "field 'tv_sub_order'");
    target.tv_sub_order = finder.castView(view, R.id.tv_sub_order, "field 'tv_sub_order'");
    view = finder.findRequiredView(source, R.id.tv_real_cost, "field 'tv_real_cost'");
    target.tv_real_cost = finder.castView(view, R.id.tv_real_cost, "field 'tv_real_cost'");
    view = finder.findRequiredView(source, R.id.ll_sub_order_bottom, "field 'll_sub_order_bottom'");
    target.ll_sub_order_bottom = finder.castView(view, R.id.ll_sub_order_bottom, "field 'll_sub_order_bottom'");
    view = finder.findRequiredView(source, R.id.emptyPage, "field 'emptyPage'");
    target.emptyPage = finder.castView(view, R.id.emptyPage, "field 'emptyPage'");
  }

  @Override public void unbind(T target) {
    target.rcv_sub_order = null;
    target.tv_sub_order = null;
    target.tv_real_cost = null;
    target.ll_sub_order_bottom = null;
    target.emptyPage = null;
  }
}
