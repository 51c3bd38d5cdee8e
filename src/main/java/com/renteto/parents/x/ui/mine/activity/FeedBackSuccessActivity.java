/*
 * Confirmation screen shown after feedback is sent. It has no logic of its own beyond two actions:
 * tapping the phone text opens the dialer with that number, and the right-hand text action closes
 * the screen. It uses a plain BasePresenter2 with no screen-specific behaviour.
 */
package com.renteto.parents.x.ui.mine.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.aft.framework.mvp.BasePresenter;

import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.base.BaseActivity;
import com.renteto.parents.x.ui.base.BasePresenter2;
import com.renteto.parents.x.ui.base.BaseView;

/**
 * Function: 意见反馈成功界面
 */

public class FeedBackSuccessActivity extends BaseActivity implements BaseView {

    @Bind(R.id.phone)
    TextView phone;
    @Bind(R.id.workTime)
    TextView workTime;

    @Override
    protected BasePresenter createPresenterInstance() {
        return newPresenter();
    }

    protected BasePresenter2<BaseView> newPresenter() {
        return new BasePresenter2<BaseView>();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback_success;
    }

    /**
     * Ends the screen directly, without sending any result to the caller.
     */
    @Override
    public void onRightTextClick(View view) {
        finish();
    }

    @OnClick(R.id.phone)
    public void onClick() {
        // ACTION_DIAL only opens the dialer with the number filled in, so no call permission is
        // needed. The number is whatever text the phone view shows.
        Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone.getText().toString()));
        dialIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(dialIntent);
    }
}
