package com.renteto.parents.x.wrapper.ui.base.upgrade;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.renteto.parents.common.framework.MvpPresenter;
import com.renteto.parents.common.utils.ActivityStack;
import com.renteto.parents.x.R;

import butterknife.ButterKnife;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Screen base: sets the layout, binds the views, creates and attaches the presenter, then calls
 * initView and initData. Subscriptions added here end with the screen, and the presenter lets go
 * of the view.
 */
public abstract class BaseMvpActivity extends AppCompatActivity implements BaseView {
    protected MvpPresenter presenter;
    private final CompositeSubscription subscriptions = new CompositeSubscription();
    private ProgressDialog loadingDialog;

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStack.getInstance().addActivity(this);
        setupStatusBar();
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null && !shouldShowToolbar()) {
            actionBar.hide();
        }
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        presenter = createPresenter();
        if (presenter != null) {
            presenter.attachView(this);
        }
        initView();
        initData();
    }

    protected abstract int getLayoutId();

    protected MvpPresenter createPresenter() {
        return null;
    }

    protected void initView() {
    }

    protected void initData() {
    }

    protected void setupStatusBar() {
        if (!shouldShowToolbar()) {
            hideStatusBar();
        }
    }

    protected void hideStatusBar() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }

    protected boolean shouldShowToolbar() {
        return true;
    }

    protected boolean isSwipeBackEnabled() {
        return true;
    }

    public String getPageName() {
        return getClass().getSimpleName();
    }

    public void addSubscription(Subscription subscription) {
        subscriptions.add(subscription);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showToast(int messageRes) {
        showToast(getString(messageRes));
    }

    @Override
    public void showLoading(int messageRes) {
        showToast(messageRes);
    }

    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setCancelable(true);
        }
        loadingDialog.show();
    }

    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        hideLoading();
        subscriptions.unsubscribe();
        if (presenter != null) {
            presenter.detachView();
        }
        ButterKnife.unbind(this);
        ActivityStack.getInstance().removeActivity(this);
        super.onDestroy();
    }

    /** The layout's own bar (id toolbar), or null; where it is, it stands in for the action bar. */
    protected Toolbar toolbar;

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        if (toolbar != null) {
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.hide();
            }
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }

    /** The screen itself, for what needs an Activity or a Context. */
    public Activity getViewContext() {
        return this;
    }

    public void showLoadingDialog() {
        showLoading();
    }

    public void dismissLoadingDialog() {
        hideLoading();
    }

    @Override
    public void stopRefreshing() {
        hideLoading();
    }

    @Override
    public void showError(String message) {
        showToast(message);
    }
}
