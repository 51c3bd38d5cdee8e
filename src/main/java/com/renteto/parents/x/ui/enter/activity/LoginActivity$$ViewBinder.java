/*
 * Fills the login screen's phone, verification code, code-sender, login and portraitDivider fields
 * from views found by id in the source. findRequiredView fails if any id is absent, and unbind
 * sets all five fields back to null.
 */
package com.renteto.parents.x.ui.enter.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

/**
 * Binds the annotated views of LoginActivity by id, in the form ButterKnife 7 generates.
 */
public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field in the failure message when the view is missing or of
    // the wrong type.
    view = finder.findRequiredView(source, R.id.phone, "field 'phone'");
    target.phone = finder.castView(view, R.id.phone, "field 'phone'");
    view = finder.findRequiredView(source, R.id.verifyCode, "field 'verifyCode'");
    target.verifyCode = finder.castView(view, R.id.verifyCode, "field 'verifyCode'");
    view = finder.findRequiredView(source, R.id.verifyCodeSender, "field 'verifyCodeSender'");
    target.verifyCodeSender = finder.castView(view, R.id.verifyCodeSender, "field 'verifyCodeSender'");
    view = finder.findRequiredView(source, R.id.login, "field 'login'");
    target.login = finder.castView(view, R.id.login, "field 'login'");
    view = finder.findRequiredView(source, R.id.portraitDivider, "field 'portraitDivider'");
    // portraitDivider is assigned without castView, because its field holds a plain View.
    target.portraitDivider = view;
  }

  @Override public void unbind(T target) {
    target.phone = null;
    target.verifyCode = null;
    target.verifyCodeSender = null;
    target.login = null;
    target.portraitDivider = null;
  }
}
