/*
 * Binds MineFragment's view fields and click handlers to views found under a root object. In bind,
 * each view is looked up by id through the Finder, cast to the field's type and assigned to the
 * target. Nine ids also get a DebouncingOnClickListener, and each of those listeners forwards the
 * click to the same target.onClick method, which tells the views apart by id. Views that only
 * handle clicks are looked up but never stored. unbind undoes only the field assignments.
 */
package com.renteto.parents.x.ui.mine.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renteto.parents.x.R;

/**
 * The type bound T is MineFragment or a subclass, so every field and onClick written below must
 * stay reachable from this package.
 */
public class MineFragment$$ViewBinder<T extends MineFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the root the Finder searches, for example the fragment's inflated view. Lookups run
   * in declaration order, so the first missing or mistyped id aborts bind and leaves later fields
   * unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from source. The description string names the
    // field in that failure message, so keep it in step with the field name.
    view = finder.findRequiredView(source, R.id.head, "field 'head'");
    target.head = finder.castView(view, R.id.head, "field 'head'");
    view = finder.findRequiredView(source, R.id.visitorHead, "field 'visitorHead'");
    target.visitorHead = finder.castView(view, R.id.visitorHead, "field 'visitorHead'");
    view = finder.findRequiredView(source, R.id.login, "field 'login'");
    target.login = finder.castView(view, R.id.login, "field 'login'");
    view = finder.findRequiredView(source, R.id.register, "field 'register'");
    target.register = finder.castView(view, R.id.register, "field 'register'");
    view = finder.findRequiredView(source, R.id.visitorArea, "field 'visitorArea'");
    target.visitorArea = finder.castView(view, R.id.visitorArea, "field 'visitorArea'");
    view = finder.findRequiredView(source, R.id.userName, "field 'userName'");
    target.userName = finder.castView(view, R.id.userName, "field 'userName'");
    view = finder.findRequiredView(source, R.id.balance, "field 'balance'");
    target.balance = finder.castView(view, R.id.balance, "field 'balance'");
    view = finder.findRequiredView(source, R.id.userArea, "field 'userArea'");
    target.userArea = finder.castView(view, R.id.userArea, "field 'userArea'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.scroller, "field 'scroller'");
    target.scroller = finder.castView(view, R.id.scroller, "field 'scroller'");
    // rl_manage_invoice is the only view that is both stored as a field and given a click
    // listener, which is why its description mentions both.
    view = finder.findRequiredView(source, R.id.rl_manage_invoice, "field 'rl_manage_invoice' and method 'onClick'");
    target.rl_manage_invoice = finder.castView(view, R.id.rl_manage_invoice, "field 'rl_manage_invoice'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_setting, "field 'iv_setting'");
    target.iv_setting = finder.castView(view, R.id.iv_setting, "field 'iv_setting'");
    view = finder.findRequiredView(source, R.id.iv_customer, "field 'iv_customer'");
    target.iv_customer = finder.castView(view, R.id.iv_customer, "field 'iv_customer'");
    // From here on, each view is used only for its click and is not assigned to any field.
    view = finder.findRequiredView(source, R.id.tv_normal_class, "method 'onClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_complete_class, "method 'onClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_all_order, "method 'onClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_wait_pay, "method 'onClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_wait_judge, "method 'onClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_cancle, "method 'onClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_shopping_car, "method 'onClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_my_coupon, "method 'onClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  /**
   * Nulls the thirteen fields assigned in bind. Listeners already attached to the views stay
   * attached; only the fragment's references are dropped, and code that runs later, such as image
   * callbacks, must check for null.
   */
  @Override public void unbind(T target) {
    target.head = null;
    target.visitorHead = null;
    target.login = null;
    target.register = null;
    target.visitorArea = null;
    target.userName = null;
    target.balance = null;
    target.userArea = null;
    target.toolbar = null;
    target.scroller = null;
    target.rl_manage_invoice = null;
    target.iv_setting = null;
    target.iv_customer = null;
  }
}
