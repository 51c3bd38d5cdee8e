package com.renteto.parents.x.ui.base;

/**
 * What a screen on the older BaseActivity base offers its presenter: a blocking progress dialog,
 * with or without a message, and its dismissal.
 */
public interface BaseView {
    void showProgressingDialog();

    void showProgressingDialog(String msg);

    void showProgressingDialog(int resId);

    void dismissProgressDialog();
}
