/*
 * Password reset screen that takes a phone number, a verification code and a new password and
 * passes them to a ForgotPasswordPresenter. It opens either with a login target or, through
 * startWithPhone, with a title and the session's phone; in the second case the phone field is
 * filled and locked. Clicks on the code sender and commit button are throttled and forwarded to
 * the presenter. The view method startCountdown starts the sender's countdown, and the countdown
 * is stopped when the activity is destroyed.
 */
package com.renteto.parents.x.ui.enter.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;

import butterknife.Bind;

import com.renteto.parents.common.utils.ActivityNavigator;
import com.renteto.parents.common.utils.StatusBarHelper;
import com.renteto.parents.common.framework.BasePresenter;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.enter.view.ForgotPasswordView;
import com.renteto.parents.x.ui.enter.login.ForgotPasswordPresenter;
import com.renteto.parents.x.widget.SecondsView;
import com.renteto.parents.x.widget.ToolbarWrapper;
import com.renteto.parents.x.widget.XEditText;
import com.renteto.parents.x.wrapper.UserSession;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;
import com.jakewharton.rxbinding.view.RxView;

import java.io.Serializable;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public class SettingPwdActivity extends BaseMvpActivity implements ForgotPasswordView {

    @Bind(R.id.phone)
    XEditText phone;
    @Bind(R.id.verifyCode)
    XEditText verifyCode;
    @Bind(R.id.password)
    XEditText password;
    @Bind(R.id.commit)
    Button commit;
    @Bind(R.id.portraitDivider)
    View portraitDivider;
    @Bind(R.id.verifyCodeSender)
    SecondsView verifyCodeSender;
    /**
     * Read from the intent in initView; it is null when the activity was opened through start,
     * which sends no arguments.
     */
    private SettingPwdArgs args;

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    public static void start(Activity activity, LoginActivity.Target target) {
        Intent intent = new Intent(activity, SettingPwdActivity.class);
        intent.putExtra("LOGIN_TARGET", target);
        ActivityNavigator.Launcher.start(activity, intent);
    }

    public static void startWithPhone(Activity activity, String title) {
        Intent intent = new Intent(activity, SettingPwdActivity.class);
        // SettingPwdArgs is Serializable even though the key says parcelable, so initView reads it
        // back with getSerializableExtra.
        intent.putExtra("PARCELABLE_ARGUMENTS", new SettingPwdArgs(title, UserSession.getPhone()));
        ActivityNavigator.Launcher.start(activity, intent);
    }

    @Override
    protected boolean isSwipeBackEnabled() {
        return false;
    }

    @Override
    protected void setupStatusBar() {
        super.setupStatusBar();
        StatusBarHelper.apply(getActivity());
    }

    @Override
    protected int getLayoutId() {

        return R.layout.activity_setting_pwd;
    }

    protected ForgotPasswordPresenter newPresenter() {
        return new ForgotPasswordPresenter();
    }

    @Override
    protected void initView() {
        ((ToolbarWrapper) toolbar).setNavigationIcon(R.mipmap.new_login_back);
        args = (SettingPwdArgs) getIntent().getSerializableExtra("PARCELABLE_ARGUMENTS");
        // With a phone supplied, the field is filled and disabled. The code sender gets its active
        // color directly here, because the text watcher below is not yet registered when setText
        // runs.
        if (args != null) {
            if (!TextUtils.isEmpty(args.title)) {
                ((ToolbarWrapper) toolbar).setCenterTitle(args.title);
            }
            if (!TextUtils.isEmpty(args.phone)) {
                phone.setText(args.phone);
                phone.setEnabled(false);
                verifyCodeSender.setTextColor(getResources().getColor(R.color.color333333));
            }
        }
        ((ForgotPasswordPresenter) presenter).addSubscription(RxView.clicks(verifyCodeSender).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    // Only the first click in each second gets through, and the code is requested
                    // for the phone with separators removed.
                    @Override
                    public void call(Void aVoid) {
                        ((ForgotPasswordPresenter) presenter).sendVerificationCode(phone.getNonSeparatorText());
                    }
                }));
        ((ForgotPasswordPresenter) presenter).addSubscription(RxView.clicks(commit).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    // Sends the phone, code and new password to the presenter, each with
                    // separators removed.
                    @Override
                    public void call(Void aVoid) {
                        ((ForgotPasswordPresenter) presenter).resetPassword(phone.getNonSeparatorText(), verifyCode.getNonSeparatorText(), password.getNonSeparatorText());
                    }
                }));
        // Posting defers the focus request to a later pass of the main thread, after the current
        // setup has finished.
        verifyCode.post(new Runnable() {
            @Override
            public void run() {
                verifyCode.requestFocus();
            }
        });
        phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // A non-empty phone gives the sender its active color. When the phone is empty, the
            // label and dim color are reset only if no countdown is running, so clearing the field
            // mid-countdown does not overwrite the countdown's text.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(phone.getText())) {
                    verifyCodeSender.setTextColor(getResources().getColor(R.color.color333333));
                } else {
                    if (!verifyCodeSender.isCountingDown()) {
                        verifyCodeSender.setText("获取验证码");
                        verifyCodeSender.setTextColor(getResources().getColor(R.color.color_common_dddddd));
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void showMessage(String msg) {
    }

    @Override
    public void startCountdown() {
        verifyCodeSender.startCountdown();
    }

    public void stopCountdown() {
        verifyCodeSender.stopCountdown();
    }

    /**
     * The countdown is stopped before super.onDestroy so it does not keep running after the screen
     * is gone.
     */
    @Override
    protected void onDestroy() {
        stopCountdown();
        super.onDestroy();
    }

    /**
     * Arguments for startWithPhone; either field may be null or empty, and initView skips any
     * field that is.
     */
    public static class SettingPwdArgs implements Serializable {
        public String title;
        public String phone;

        public SettingPwdArgs(String title, String phone) {
            this.title = title;
            this.phone = phone;
        }
    }
}
