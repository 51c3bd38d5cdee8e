/*
 * Gives the login presenter the page name and login target, and lets it show phone or password
 * errors and the agreement dialog.
 */
package com.renteto.parents.x.ui.enter.view;

import com.renteto.parents.x.ui.enter.activity.LoginActivity;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

/**
 * The password login screen.
 */
public interface PasswordLoginView extends BaseView {
    String getPageName();

    LoginActivity.Target getLoginTarget();

    void showPhoneError(String msg);

    void showPwdError(String msg);

    void showAgreementDialog();
}
