/*
 * What the verification-code login presenter calls on its screen: the page name, the login target,
 * message display and the start of the code countdown.
 */
package com.renteto.parents.x.ui.enter.view;

import com.renteto.parents.x.ui.enter.activity.LoginActivity;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

/**
 * The verification code login screen.
 */
public interface CodeLoginView extends BaseView {
    String getPageName();

    LoginActivity.Target getLoginTarget();

    void showMessage(String msg);

    void startCountdown();
}
