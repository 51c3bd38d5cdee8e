/*
 * Account-management menu screen. Tapping personInfo opens PersonInfoActivity through
 * LauncherManager's launcher. Tapping accountSafety reaches the same handler and takes the default
 * branch, which does nothing.
 */
package com.renteto.parents.x.ui.mine.activity;

import android.view.View;

import butterknife.OnClick;

import cn.aft.framework.mvp.BasePresenter;
import cn.aft.tools.LauncherManager;

import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.base.BaseActivity;
import com.renteto.parents.x.ui.base.BasePresenter2;
import com.renteto.parents.x.ui.base.BaseView;

public class ManageAccountActivity extends BaseActivity implements BaseView {
    @Override
    protected BasePresenter createPresenterInstance() {
        return newPresenter();
    }

    /**
     * A plain BasePresenter2, since this screen only handles navigation.
     */
    protected BasePresenter2<BaseView> newPresenter() {
        return new BasePresenter2<BaseView>();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_manager;

    }


    @OnClick({R.id.personInfo, R.id.accountSafety})
    public void onClick(View view) {
        // Views are told apart by id, so any new view added to @OnClick needs its own case here,
        // or it falls into default and does nothing.
        switch (view.getId()) {
            case R.id.personInfo:
                LauncherManager.getLauncher().launch(getActivity(), PersonInfoActivity.class);
                break;
            default:
                break;
        }
    }
}
