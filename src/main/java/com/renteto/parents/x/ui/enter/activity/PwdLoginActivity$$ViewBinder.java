/*
 * Copies the views of a PwdLoginActivity layout into the activity's fields and clears them again.
 * bind looks up each id in the given source through the finder and casts it to the field's type.
 * unbind sets the same eleven fields back to null, so the two methods must be changed together
 * whenever a bound field is added or removed.
 */
package com.renteto.parents.x.ui.enter.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

public class PwdLoginActivity$$ViewBinder<T extends PwdLoginActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so a missing id makes findRequiredView fail with the quoted field
   * description, and the layout must contain all eleven ids. The one local view is reused for each
   * lookup, and castView converts it to whatever type the assigned field declares.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.phone, "field \'phone\'");
    target.phone = finder.castView(view, R.id.phone, "field \'phone\'");
    view = finder.findRequiredView(source, R.id.password, "field \'password\'");
    target.password = finder.castView(view, R.id.password, "field \'password\'");
    view = finder.findRequiredView(source, R.id.login, "field \'login\'");
    target.login = finder.castView(view, R.id.login, "field \'login\'");
    view = finder.findRequiredView(source, R.id.tv_phone_error, "field \'tv_phone_error\'");
    target.tv_phone_error = finder.castView(view, R.id.tv_phone_error, "field \'tv_phone_error\'");
    view = finder.findRequiredView(source, R.id.tv_pwd_error, "field \'tv_pwd_error\'");
    target.tv_pwd_error = finder.castView(view, R.id.tv_pwd_error, "field \'tv_pwd_error\'");
    view = finder.findRequiredView(source, R.id.iv_change_environment, "field \'iv_change_environment\'");
    target.iv_change_environment = finder.castView(view, R.id.iv_change_environment, "field \'iv_change_environment\'");
    view = finder.findRequiredView(source, R.id.iv_customer, "field \'iv_customer\'");
    target.iv_customer = finder.castView(view, R.id.iv_customer, "field \'iv_customer\'");
    // The description names the field cbRead rather than the id cb_read, so an error message
    // points at the Java field.
    view = finder.findRequiredView(source, R.id.cb_read, "field \'cbRead\'");
    target.cbRead = finder.castView(view, R.id.cb_read, "field \'cbRead\'");
    view = finder.findRequiredView(source, R.id.tv_privacy_protocol, "field \'tv_privacy_protocol\'");
    target.tv_privacy_protocol = finder.castView(view, R.id.tv_privacy_protocol, "field \'tv_privacy_protocol\'");
    view = finder.findRequiredView(source, R.id.tv_service_tip, "field \'tv_service_tip\'");
    target.tv_service_tip = finder.castView(view, R.id.tv_service_tip, "field \'tv_service_tip\'");
    view = finder.findRequiredView(source, R.id.serviceTips, "field \'serviceTips\'");
    target.serviceTips = finder.castView(view, R.id.serviceTips, "field \'serviceTips\'");
  }

  /**
   * Once unbind runs, each of these fields stays null until bind runs again, so the activity must
   * not touch them in between.
   */
  @Override public void unbind(T target) {
    target.phone = null;
    target.password = null;
    target.login = null;
    target.tv_phone_error = null;
    target.tv_pwd_error = null;
    target.iv_change_environment = null;
    target.iv_customer = null;
    target.cbRead = null;
    target.tv_privacy_protocol = null;
    target.tv_service_tip = null;
    target.serviceTips = null;
  }
}
