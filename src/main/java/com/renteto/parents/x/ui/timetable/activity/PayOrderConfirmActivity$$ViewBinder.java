/*
 * Looks up the pay confirmation screen's views by id, assigns them to the activity's fields, and
 * routes clicks on the aliPay and weChatPay rows to onClickView. bind takes the activity's view
 * tree as source. unbind clears the same thirteen fields.
 */
package com.renteto.parents.x.ui.timetable.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renteto.parents.x.R;

/**
 * Binds the annotated views of PayOrderConfirmActivity by id, in the form ButterKnife 7 generates.
 */
public class PayOrderConfirmActivity$$ViewBinder<T extends PayOrderConfirmActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is a required one, so a layout that lacks any of these ids fails here in bind.
   * The text passed names the field or method for that failure.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.pay, "field 'pay'");
    target.pay = finder.castView(view, R.id.pay, "field 'pay'");
    view = finder.findRequiredView(source, R.id.sv_pay_view, "field 'sv_pay_view'");
    target.sv_pay_view = finder.castView(view, R.id.sv_pay_view, "field 'sv_pay_view'");
    view = finder.findRequiredView(source, R.id.tv_order_num, "field 'tv_order_num'");
    target.tv_order_num = finder.castView(view, R.id.tv_order_num, "field 'tv_order_num'");
    view = finder.findRequiredView(source, R.id.tv_pay_cost, "field 'tv_pay_cost'");
    target.tv_pay_cost = finder.castView(view, R.id.tv_pay_cost, "field 'tv_pay_cost'");
    view = finder.findRequiredView(source, R.id.ll_course_list, "field 'll_course_list'");
    target.ll_course_list = finder.castView(view, R.id.ll_course_list, "field 'll_course_list'");
    view = finder.findRequiredView(source, R.id.countDownTimer, "field 'countDownTimer'");
    target.countDownTimer = finder.castView(view, R.id.countDownTimer, "field 'countDownTimer'");
    view = finder.findRequiredView(source, R.id.aLiPayChecker, "field 'aLiPayChecker'");
    target.aLiPayChecker = finder.castView(view, R.id.aLiPayChecker, "field 'aLiPayChecker'");
    // This view both fills a field and takes clicks. DebouncingOnClickListener drops clicks that
    // come before the previous one has been handled, so a quick double tap reaches onClickView
    // once.
    view = finder.findRequiredView(source, R.id.aliPay, "field 'aliPay' and method 'onClickView'");
    target.aliPay = finder.castView(view, R.id.aliPay, "field 'aliPay'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View clicked) {
          target.onClickView(clicked);
        }
      });
    // Same handling as aliPay. The clicked view is passed on, so onClickView can tell which of the
    // two rows was tapped.
    view = finder.findRequiredView(source, R.id.weChatPay, "field 'weChatPay' and method 'onClickView'");
    target.weChatPay = finder.castView(view, R.id.weChatPay, "field 'weChatPay'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View clicked) {
          target.onClickView(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.weChatChecker, "field 'weChatChecker'");
    target.weChatChecker = finder.castView(view, R.id.weChatChecker, "field 'weChatChecker'");
    // zeroChecker and zeroPay are bound without a click listener.
    view = finder.findRequiredView(source, R.id.zeroChecker, "field 'zeroChecker'");
    target.zeroChecker = finder.castView(view, R.id.zeroChecker, "field 'zeroChecker'");
    view = finder.findRequiredView(source, R.id.zeroPay, "field 'zeroPay'");
    target.zeroPay = finder.castView(view, R.id.zeroPay, "field 'zeroPay'");
  }

  /**
   * Nulls every field that bind set, so the activity holds no views afterwards. The click
   * listeners stay on the views themselves.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.pay = null;
    target.sv_pay_view = null;
    target.tv_order_num = null;
    target.tv_pay_cost = null;
    target.ll_course_list = null;
    target.countDownTimer = null;
    target.aLiPayChecker = null;
    target.aliPay = null;
    target.weChatPay = null;
    target.weChatChecker = null;
    target.zeroChecker = null;
    target.zeroPay = null;
  }
}
