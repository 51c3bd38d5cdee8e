/*
 * Binds PayOrderSuccessActivity's six view fields from its layout, wires the two clickable views
 * to viewOnclick, and clears all six fields again in unbind.
 */
package com.renteto.parents.x.ui.timetable.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renteto.parents.x.R;

public class PayOrderSuccessActivity$$ViewBinder<T extends PayOrderSuccessActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description when the id is missing from the layout, so
    // every one of these views must exist.
    view = finder.findRequiredView(source, R.id.payCoins, "field 'payCoins'");
    target.payCoins = finder.castView(view, R.id.payCoins, "field 'payCoins'");
    view = finder.findRequiredView(source, R.id.browserOrderDetail, "field 'browserOrderDetail' and method 'viewOnclick'");
    target.browserOrderDetail = finder.castView(view, R.id.browserOrderDetail, "field 'browserOrderDetail'");
    // DebouncingOnClickListener drops clicks that arrive right after one it has already handled.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clicked
        ) {
          target.viewOnclick(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_to_invoice, "field 'tv_to_invoice' and method 'viewOnclick'");
    target.tv_to_invoice = finder.castView(view, R.id.tv_to_invoice, "field 'tv_to_invoice'");
    // Both clickable views share the same handler, which tells them apart by view id.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clicked
        ) {
          target.viewOnclick(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.tvStatus, "field 'tvStatus'");
    target.tvStatus = finder.castView(view, R.id.tvStatus, "field 'tvStatus'");
    view = finder.findRequiredView(source, R.id.tvInHand, "field 'tvInHand'");
    target.tvInHand = finder.castView(view, R.id.tvInHand, "field 'tvInHand'");
    view = finder.findRequiredView(source, R.id.ivOrderStatus, "field 'ivOrderStatus'");
    target.ivOrderStatus = finder.castView(view, R.id.ivOrderStatus, "field 'ivOrderStatus'");
  }

  /**
   * Nulls only the fields; the click listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.payCoins = null;
    target.browserOrderDetail = null;
    target.tv_to_invoice = null;
    target.tvStatus = null;
    target.tvInHand = null;
    target.ivOrderStatus = null;
  }
}
