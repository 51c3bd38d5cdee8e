/*
 * Wallet screen backed by a MyWalletPresenter, using the activity_mywallet layout. onResume asks
 * the presenter to load the wallet each time the screen comes to the foreground. The top-up and
 * withdraw buttons, wired by the view binder, first ask UserSession whether a pay password exists
 * and show a centered popup when it does not.
 */
package com.renteto.parents.x.ui.mine.activity;

import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.aft.framework.mvp.BasePresenter;

import com.renteto.parents.x.R;
import com.renteto.parents.x.wrapper.UserSession;
import com.renteto.parents.x.ui.base.BaseActivity;
import com.renteto.parents.x.ui.mine.presenter.MyWalletPresenter;
import com.renteto.parents.x.ui.mine.view.MyWalletView;
import com.renteto.parents.x.ui.mine.widget.SurePopupWindow;

public class MyWalletActivity extends BaseActivity implements MyWalletView {

    @Bind(R.id.balance)
    TextView balance;
    @Bind(R.id.withdraw)
    Button withdraw;
    private float walletBalance = -1;


    private SurePopupWindow passwordPopup;


    @Override
    protected BasePresenter createPresenterInstance() {
        return createMyWalletPresenter();
    }

    protected MyWalletPresenter createMyWalletPresenter() {
        return new MyWalletPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mywallet;
    }


    @Override
    protected void onViewCreated() {
        super.onViewCreated();

    }

    @Override
    protected void onResume() {
        // This runs on every return to the foreground, not only after creation, so the wallet
        // reloads after any other screen closes.
        super.onResume();
        ((MyWalletPresenter) _presenter).loadWallet();
    }

    @OnClick({R.id.topUp, R.id.withdraw})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.topUp:
                // Both ids share this check and return early through the same popup when no pay
                // password is set.
                if (!UserSession.hasPayPassword()) {
                    showPayPasswordTip();
                    return;
                }
                break;
            case R.id.withdraw:
                if (!UserSession.hasPayPassword()) {
                    showPayPasswordTip();
                    return;
                }
                break;
        }
    }

    private void showPayPasswordTip() {
        // The popup is created on the first call and reused on every later one.
        if (passwordPopup == null) {
            passwordPopup = new SurePopupWindow(getActivity(), "提示", "为了资金安全,请先设置支付密码", "去设置", "取消", new SurePopupWindow.OnConfirmListener() {
                @Override
                public void onConfirm() {
                }
            });
        }
        // rootView anchors the popup, which is centered with zero offsets.
        passwordPopup.showAtLocation(rootView, Gravity.CENTER, 0, 0);
    }


    @Override
    public void onRightTextClick(View rightTextButton) {

    }

}
