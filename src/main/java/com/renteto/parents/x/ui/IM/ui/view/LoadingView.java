/*
 * Loading feedback in two forms: a dialog to show and dismiss, and a showLoading state.
 */
package com.renteto.parents.x.ui.IM.ui.view;

/**
 * 带加载框的视图
 */
public interface LoadingView {
    void showLoadingDialog();

    void dismissLoadingDialog();

    void showLoading();
}
