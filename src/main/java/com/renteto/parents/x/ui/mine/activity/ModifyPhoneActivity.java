/*
 * Screen for changing the phone number. It uses a plain BasePresenter2 and a single click handler
 * that tells its two tappable views apart by id. Only payPassword has a case of its own. The
 * message view takes the default branch.
 */
package com.renteto.parents.x.ui.mine.activity;

import android.view.View;

import butterknife.OnClick;

import cn.aft.framework.mvp.BasePresenter;

import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.base.BaseActivity;
import com.renteto.parents.x.ui.base.BasePresenter2;
import com.renteto.parents.x.ui.base.BaseView;

/**
 * Function: 修改手机号码
 */

public class ModifyPhoneActivity extends BaseActivity implements BaseView {
    @Override
    protected BasePresenter createPresenterInstance() {
        return newPresenter();
    }

    protected BasePresenter2<BaseView> newPresenter() {
        return new BasePresenter2<BaseView>();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_phone;
    }

    @OnClick({R.id.payPassword, R.id.message})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.payPassword:
                // Passing 0 for both animations asks for no enter or exit animation on the next
                // activity transition. This branch starts no activity itself.
                overridePendingTransition(0, 0);
                break;
            default:
                break;
        }
    }
}
