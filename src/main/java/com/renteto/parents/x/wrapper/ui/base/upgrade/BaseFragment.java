package com.renteto.parents.x.wrapper.ui.base.upgrade;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.renteto.parents.common.framework.MvpPresenter;

import butterknife.ButterKnife;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Fragment base: inflates the layout, binds the views, creates and attaches the presenter. Its
 * subscriptions end, and the presenter lets go of it, when its view goes.
 */
public abstract class BaseFragment extends Fragment implements BaseView {
    protected MvpPresenter presenter;
    private CompositeSubscription subscriptions = new CompositeSubscription();

    protected abstract int getLayoutId();

    protected MvpPresenter createPresenter() {
        return null;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (subscriptions.isUnsubscribed()) {
            subscriptions = new CompositeSubscription();
        }
        if (presenter == null) {
            presenter = createPresenter();
        }
        if (presenter != null) {
            presenter.attachView(this);
        }
        initData(savedInstanceState);
    }

    public void addSubscription(Subscription subscription) {
        subscriptions.add(subscription);
    }

    public BaseMvpActivity getBaseActivity() {
        return (BaseMvpActivity) getActivity();
    }

    @Override
    public void showToast(String message) {
        Activity activity = getActivity();
        if (activity != null) {
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showToast(int messageRes) {
        showToast(getString(messageRes));
    }

    @Override
    public void showLoading(int messageRes) {
        showToast(messageRes);
    }

    @Override
    public void onDestroyView() {
        subscriptions.unsubscribe();
        if (presenter != null) {
            presenter.detachView();
        }
        ButterKnife.unbind(this);
        hideLoading();
        loadingDialog = null;
        super.onDestroyView();
    }

    private ProgressDialog loadingDialog;

    /** Hook run once the view is bound and the presenter attached. */
    protected void initData(Bundle savedInstanceState) {
    }

    public Context getBaseContext() {
        return getActivity();
    }

    public Activity getHostActivity() {
        return getActivity();
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findView(int id) {
        return (T) getView().findViewById(id);
    }

    public void showLoading() {
        if (getActivity() == null) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(getActivity());
            loadingDialog.setCancelable(true);
        }
        loadingDialog.show();
    }

    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /** The host activity, for what needs an Activity or a Context. */
    public Activity getActivityContext() {
        return getActivity();
    }

    /** Hides the loading dialog. */
    public void stopLoading() {
        hideLoading();
    }

    @Override
    public void stopRefreshing() {
        stopLoading();
    }

    @Override
    public void showError(String message) {
        showToast(message);
    }

    /**
     * The presenter is made with the fragment, so a host may hand it work before the view is
     * there; it gets the view in onViewCreated.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = createPresenter();
    }
}
