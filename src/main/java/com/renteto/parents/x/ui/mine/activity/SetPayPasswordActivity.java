/*
 * Sets up a screen with the activity_modify_pay_password_set layout, backed by a
 * SetPayPasswordPresenter. The base activity asks for the presenter and layout, and the view
 * binder fills the two fields.
 */
package com.renteto.parents.x.ui.mine.activity;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import cn.aft.framework.mvp.BasePresenter;

import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.base.BaseActivity;
import com.renteto.parents.x.ui.mine.presenter.SetPayPasswordPresenter;
import com.renteto.parents.x.ui.mine.view.SetPayPasswordView;

public class SetPayPasswordActivity extends BaseActivity implements SetPayPasswordView {

    @Bind(R.id.modifyType)
    TextView modifyType;
    @Bind(R.id.sixPasswordPanel)
    LinearLayout sixPasswordPanel;

    @Override
    protected BasePresenter createPresenterInstance() {
        return createSetPayPasswordPresenter();
    }

    /**
     * createPresenterInstance delegates here, so a subclass can override this method to supply a
     * different presenter.
     */
    protected SetPayPasswordPresenter createSetPayPasswordPresenter() {
        return new SetPayPasswordPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_pay_password_set;
    }

}
