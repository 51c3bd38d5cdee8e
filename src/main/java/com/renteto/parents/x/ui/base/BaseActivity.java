/*
 * Base for the app's MVP screens: once the content view exists it hooks up an optional title bar,
 * shows and hides progress dialogs through DialogUtil, and hides the soft keyboard on touch. The
 * back action closes the activity, and the other title-bar callbacks are empty so subclasses can
 * override them.
 */
package com.renteto.parents.x.ui.base;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import cn.aft.framework.mvp.BaseMvpActivity;

import com.renteto.parents.x.R;
import com.renteto.parents.x.utils.DialogUtil;
import com.renteto.parents.x.utils.TouchHelper;
import com.renteto.parents.x.widget.TitleBar;

public abstract class BaseActivity<V extends BaseView, P extends BasePresenter2<V>> extends BaseMvpActivity<V, P> implements BaseView, TitleBar.TitleBarActionListener {
    protected TitleBar titleBar;

    @Override
    protected void onViewCreated() {
        // The layout may lack a view with this id, so the listener is attached only when one is
        // found; titleBar stays null otherwise.
        titleBar = (TitleBar) findViewById(R.id.titleBar);
        if (titleBar != null) {
            titleBar.setOnTitleBarActionListener(this);
        }
    }


    @Override
    public void onBack(View v) {
        finish();
    }

    @Override
    public void onLeftTextClick(View v) {
    }

    @Override
    public void onLeftImgClick(View v) {
    }

    @Override
    public void onRightTextClick(View v) {
    }

    @Override
    public void onRightImgClick(View v) {
    }

    @Override
    public void onCenterImgClick(View v, ImageView iv) {
    }


    @Override
    public void showProgressingDialog() {
        DialogUtil.showProgress(getActivity());
    }

    @Override
    public void dismissProgressDialog() {
        DialogUtil.dismissProgress();
    }

    @Override
    public void showProgressingDialog(String msg) {
        DialogUtil.showProgress(getActivity(), msg);
    }

    @Override
    public void showProgressingDialog(int resId) {
        showProgressingDialog(getResources().getString(resId));
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean result;
        // Only a finger-down starts the keyboard hiding; moves and ups skip it.
        if (ev.getAction() == MotionEvent.ACTION_DOWN && shouldHideInputOnTouch()) {
            TouchHelper.hideSoftInput(getActivity(), ev);
            result = super.dispatchTouchEvent(ev);
        } else {
            // Other events go straight to the window's view hierarchy, falling back to this
            // activity's onTouchEvent when no view consumed them.
            result = getWindow().superDispatchTouchEvent(ev) || onTouchEvent(ev);
        }
        return result;
    }

    /**
     * Subclasses return false to keep the keyboard open when the user touches the screen.
     */
    protected boolean shouldHideInputOnTouch() {
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
