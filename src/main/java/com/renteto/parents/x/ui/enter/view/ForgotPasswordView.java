/*
 * Lets the reset presenter show a message text and start the screen's countdown.
 */
package com.renteto.parents.x.ui.enter.view;

import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

/**
 * The password reset screen.
 */
public interface ForgotPasswordView extends BaseView {
    void showMessage(String msg);

    void startCountdown();
}
