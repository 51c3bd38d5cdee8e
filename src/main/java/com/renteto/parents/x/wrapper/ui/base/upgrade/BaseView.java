package com.renteto.parents.x.wrapper.ui.base.upgrade;

import android.app.Activity;

/**
 * What every screen offers its presenter.
 */
public interface BaseView {
    Activity getActivity();

    void showToast(String message);

    void showToast(int messageRes);

    /** Tells the user that work is under way; the text goes by itself. */
    void showLoading(int messageRes);

    /** Shows that the screen is loading, until stopRefreshing. */
    void showLoading();

    /** Ends what showLoading started. */
    void stopRefreshing();

    /** Tells the user that a request failed. */
    void showError(String message);
}
