/*
 * Password login screen that binds its layout fields and wires clicks on the agreement links,
 * support chat, environment switcher and login button. It hands the entered phone, password and
 * agreement state to a PasswordLoginPresenter. The presenter comes from createPresenter through
 * newPresenter, and every presenter call here casts the base class's presenter field to that type.
 * A support-chat token is kept in preferences so it persists across launches. Input errors and the
 * unaccepted-terms prompt are shown through the PasswordLoginView methods, and typing in either
 * field hides both error labels again.
 */
package com.renteto.parents.x.ui.enter.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import cn.udesk.PreferenceHelper;
import cn.udesk.UdeskSDKManager;

import com.renteto.parents.api.ApiClient;
import com.renteto.parents.api.ApiConfig;
import com.renteto.parents.api.ApiInitializer;
import com.renteto.parents.common.utils.ActivityNavigator;
import com.renteto.parents.common.utils.StatusBarHelper;
import com.renteto.parents.common.framework.BasePresenter;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.enter.view.PasswordLoginView;
import com.renteto.parents.x.ui.enter.login.PasswordLoginPresenter;
import com.renteto.parents.x.ui.homepage.activity.WebClientActivity;
import com.renteto.parents.x.utils.CategoryHelper;
import com.renteto.parents.x.widget.ConfirmDialog;
import com.renteto.parents.x.widget.MoveImageView;
import com.renteto.parents.x.widget.XEditText;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;
import com.jakewharton.rxbinding.view.RxView;

import java.util.UUID;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public class PwdLoginActivity extends BaseMvpActivity implements PasswordLoginView {

    @Bind(R.id.phone)
    XEditText phone;
    @Bind(R.id.password)
    XEditText password;
    @Bind(R.id.login)
    Button login;
    @Bind(R.id.tv_phone_error)
    TextView tv_phone_error;
    @Bind(R.id.tv_pwd_error)
    TextView tv_pwd_error;
    @Bind(R.id.iv_change_environment)
    MoveImageView iv_change_environment;
    @Bind(R.id.iv_customer)
    ImageView iv_customer;
    @Bind(R.id.cb_read)
    CheckBox cbRead;
    @Bind(R.id.tv_privacy_protocol)
    TextView tv_privacy_protocol;
    @Bind(R.id.tv_service_tip)
    TextView tv_service_tip;
    @Bind(R.id.serviceTips)
    LinearLayout serviceTips;

    /**
     * Id passed to the support chat; it is loaded or created in initView, so it is null before
     * that runs.
     */
    private String sdkToken;

    /**
     * Both start overloads put the target under LOGIN_TARGET, the key that getLoginTarget reads
     * back.
     */
    public static void start(Fragment fragment, LoginActivity.Target target) {
        Intent intent = new Intent(fragment.getActivity(), PwdLoginActivity.class);
        intent.putExtra("LOGIN_TARGET", target);
        ActivityNavigator.Launcher.start(fragment, intent);
    }

    public static void start(Activity activity, LoginActivity.Target target) {
        Intent intent = new Intent(activity, PwdLoginActivity.class);
        intent.putExtra("LOGIN_TARGET", target);
        ActivityNavigator.Launcher.start(activity, intent);
    }

    @Override
    public String getPageName() {
        return PwdLoginActivity.class.getSimpleName();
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

        return R.layout.activity_pwd_login;
    }

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * Protected, so a subclass can return its own PasswordLoginPresenter; createPresenter only
     * forwards to this method.
     */
    protected PasswordLoginPresenter newPresenter() {
        return new PasswordLoginPresenter();
    }

    @Override
    protected void initView() {
        // If the stored token is empty or absent, a fresh random UUID is created and written back,
        // so later launches reuse that id instead of making a new one each time.
        sdkToken = PreferenceHelper.readString(getApplicationContext(), "init_base_name", "sdktoken");
        if (TextUtils.isEmpty(sdkToken)) {
            sdkToken = UUID.randomUUID().toString();
            PreferenceHelper.write(getApplicationContext(), "init_base_name", "sdktoken", sdkToken);
        }

        // When ApiClient.logDisabled is set, the environment switcher is removed from the layout;
        // otherwise it stays visible.
        if (ApiClient.logDisabled) {
            iv_change_environment.setVisibility(View.GONE);
        }

        // These four subscriptions are registered with the activity's addSubscription and passed
        // through CategoryHelper.throttleClicks. The forgotten-password link passes this screen's
        // login target on to the reset screen.
        addSubscription(RxView.clicks(findViewById(R.id.forgetPassword))
                .compose(CategoryHelper.throttleClicks())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        SettingPwdActivity.start(PwdLoginActivity.this, getLoginTarget());
                    }
                }));
        addSubscription(RxView.clicks(tv_service_tip)
                .compose(CategoryHelper.throttleClicks())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        WebClientActivity.startForAgreement(getActivity()
                                , "报名须知"
                                , ApiConfig.legacyUrl + "view/PrivacyPolicy/serviceProtocol.html?merchant_id=" + ApiInitializer.getClientId()
                                , false, true);
                    }
                }));
        addSubscription(RxView.clicks(tv_privacy_protocol)
                .compose(CategoryHelper.throttleClicks())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        WebClientActivity.startForAgreement(getActivity()
                                , "隐私条款"
                                , ApiConfig.legacyUrl + "view/PrivacyPolicy/privateProtocol.html?merchant_id=" + ApiInitializer.getClientId()
                                , false, false);
                    }
                }));
        addSubscription(RxView.clicks(iv_customer)
                .compose(CategoryHelper.throttleClicks())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // The same sdkToken is passed both to the presenter's config builder and
                        // to entryChat itself.
                        UdeskSDKManager.getInstance().entryChat(getApplicationContext(), ((PasswordLoginPresenter) presenter).createUdeskConfig(sdkToken).build(), sdkToken);

                    }
                }));
        iv_change_environment.setOnImgClickListener(new MoveImageView.OnImgClickListener() {
            @Override
            public void onImgClick(View v) {
                EnvironmentSelectActivity.start(getActivity());
            }
        });
        ((PasswordLoginPresenter) presenter).addSubscription(RxView.clicks(login).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    // throttleFirst lets one click through and drops any others within the next
                    // second, so a double tap sends a single login request. This subscription is
                    // held by the presenter, not the activity. Both fields reach the presenter
                    // with separators stripped, together with whether the agreement box is ticked.
                    @Override
                    public void call(Void aVoid) {
                        ((PasswordLoginPresenter) presenter).loginWithPassword(phone.getNonSeparatorText(), password.getNonSeparatorText(), cbRead.isChecked());
                    }
                }));
        addErrorResetWatchers();
    }

    /**
     * 输入内容变化时隐藏错误提示
     */
    private void addErrorResetWatchers() {
        // Both watchers behave the same way: any edit in either field hides both error labels. The
        // visibility check only skips the calls when both labels are already hidden. INVISIBLE
        // keeps the labels' space, so the form does not shift when they reappear.
        phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (tv_phone_error.getVisibility() != View.INVISIBLE || tv_pwd_error.getVisibility() != View.INVISIBLE) {
                    tv_phone_error.setVisibility(View.INVISIBLE);
                    tv_pwd_error.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (tv_pwd_error.getVisibility() != View.INVISIBLE || tv_phone_error.getVisibility() != View.INVISIBLE) {
                    tv_phone_error.setVisibility(View.INVISIBLE);
                    tv_pwd_error.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Returns null when the activity was started without the LOGIN_TARGET extra, that is, not
     * through either start method.
     */
    @Override
    public LoginActivity.Target getLoginTarget() {
        return getIntent().getParcelableExtra("LOGIN_TARGET");
    }

    /**
     * The message stays visible under the phone field until the next edit in either field hides
     * it.
     */
    @Override
    public void showPhoneError(String msg) {
        tv_phone_error.setText(msg);
        tv_phone_error.setVisibility(View.VISIBLE);
    }

    /**
     * Works like showPhoneError for the password label; the watchers clear both labels together.
     */
    @Override
    public void showPwdError(String msg) {
        tv_pwd_error.setText(msg);
        tv_pwd_error.setVisibility(View.VISIBLE);
    }

    @Override
    public void showAgreementDialog() {
        // Cancel only dismisses the dialog. The positive button opens the service agreement page,
        // built from ApiConfig.mobileUrl with the client secret as its id parameter, and then
        // dismisses the dialog. The checkbox is not changed here.
        new ConfirmDialog.MessageDialogBuilder()
                .setContext(getActivity())
                .setTitle("温馨提示")
                .setMessage("您还未同意《服务协议》")
                .setNegativeText("取消")
                .setPositiveText("前去阅读")
                .setListener(new ConfirmDialog.DialogActionListener() {
                    @Override
                    public void onNegativeClick(DialogInterface dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onPositiveClick(DialogInterface dialog) {
                        WebClientActivity.startForAgreement(getActivity()
                                , "服务协议"
                                , ApiConfig.mobileUrl + "Articles/serviceagreement?id=" + ApiInitializer.getClientSecret()
                                , false, true);
                        dialog.dismiss();
                    }

                    @Override
                    public void onDismiss(DialogInterface dialog) {

                    }
                }).build().show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 37 coming back with result 38 ticks the agreement box; any other
        // result, including a cancelled one, leaves the box as the user left it.
        if (requestCode == 37 && resultCode == 38) {
            cbRead.setChecked(true);
        }
    }
}
