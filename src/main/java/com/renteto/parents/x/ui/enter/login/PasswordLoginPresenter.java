/*
 * Drives phone-and-password login. loginWithPassword validates the fields and the agreement
 * checkbox, then calls the login API. On success it stores tokens, the parent, the push alias and
 * the customer-service token before navigateAfterLogin chooses the next screen. navigateAfterLogin
 * posts a LoginEvent that the subscriptions here and in the code-login presenter compare with
 * their page names, closing matching screens. createUdeskConfig and buildUserInfo separately build
 * the customer-service SDK's default user info from a token.
 */
package com.renteto.parents.x.ui.enter.login;

import android.content.Intent;
import android.text.TextUtils;

import cn.udesk.PreferenceHelper;
import cn.udesk.config.UdeskConfig;

import com.renteto.parents.api.ParentApi2;
import com.renteto.parents.api.params.LoginParams;
import com.renteto.parents.api.response.LoginResponse;
import com.renteto.parents.common.bus.RxBus;
import com.renteto.parents.common.utils.ActivityNavigator;
import com.renteto.parents.common.utils.ScreenUtils;
import com.renteto.parents.x.R;
import com.renteto.parents.x.bus.events.LoginEvent;
import com.renteto.parents.app.ui.MainActivity;
import com.renteto.parents.x.ui.enter.activity.LoginActivity;
import com.renteto.parents.x.ui.enter.view.PasswordLoginView;
import com.renteto.parents.x.ui.homepage.activity.ChangeCityActivity;
import com.renteto.parents.x.utils.PushAliasUtils;
import com.renteto.parents.x.wrapper.UserSession;
import com.renteto.parents.x.wrapper.manager.CityManager;
import com.renteto.parents.api.subscriber.ApiSubscriber;
import com.renteto.parents.appconfig.AppConfig;
import com.renteto.parents.common.framework.BasePresenter;

import java.util.HashMap;
import java.util.Map;

import rx.functions.Action1;

public class PasswordLoginPresenter extends BasePresenter<PasswordLoginView> {
    /**
     * Uses the same close-on-LoginEvent rule as the code-login screen: the activity finishes only
     * when a view is attached and the event source equals its page name.
     */
    @Override
    protected void subscribeEvents() {
        super.subscribeEvents();
        addSubscription(
                RxBus.toObservable(LoginEvent.class)
                        .subscribe(new Action1<LoginEvent>() {
                            @Override
                            public void call(LoginEvent event) {
                                if (isViewAttached() && event.source.equals(getView().getPageName())) {
                                    getView().getActivity().finish();
                                }
                            }
                        })
        );
    }

    /**
     * Returns a new builder whose default user info comes from buildUserInfo, so a null token
     * throws there.
     */
    public UdeskConfig.Builder createUdeskConfig(String sdkToken) {
        UdeskConfig.Builder builder = new UdeskConfig.Builder();
        builder.setDefualtUserInfo(buildUserInfo(sdkToken));
        return builder;
    }

    /**
     * 密码登录
     *
     * @param phone    登录手机号
     * @param password 帐号密码
     */
    public void loginWithPassword(String phone, String password, boolean isCheck) {

        // Field errors appear as inline text through showPhoneError and showPwdError, not as
        // toasts. The empty-phone message is chosen when the input is null or empty.
        if (!ScreenUtils.isPhoneNumber(phone)) {
            if (TextUtils.isEmpty(phone)) {
                getView().showPhoneError("请输入手机号");
            } else {
                getView().showPhoneError("手机号输入有误，请重新输入");
            }
            return;
        }
        if (TextUtils.isEmpty(password)) {
            getView().showPwdError("请输入登录密码");
            return;
        }

        // Phone and password are validated first; if the agreement is unchecked, only the dialog
        // is shown and no request is made.
        if (!isCheck) {
            getView().showAgreementDialog();
            return;
        }

        getView().showLoading(R.string.toast_login);
        // doOnNext saves token infos, only when response.status is true, before onSuccess stores
        // the parent and navigates.
        addSubscription(ParentApi2.login(new LoginParams.Builder().phone(phone).password(password).build())
                .doOnNext(new Action1<LoginResponse>() {
                    @Override
                    public void call(LoginResponse response) {
                        if (response.status) {
                            UserSession.saveTokenInfos(response.result.token_infos);
                        }
                    }
                })
                .subscribe(new ApiSubscriber<LoginResponse>() {
                    @Override
                    public void onSuccess(LoginResponse response) {
                        com.umeng.analytics.b.a(response.result.parent.getPhone());

                        getView().showToast(R.string.toast_login_success);
                        UserSession.saveParent(response.result.parent);
                        PushAliasUtils.setAlias(response.result.parent.getId());
                        //保存Udesk客服SDK使用的token
                        PreferenceHelper.write(getView().getActivity().getApplicationContext(),
                                "init_base_name", "sdktoken", response.result.parent.getId());
                        navigateAfterLogin();
                    }

                    @Override
                    public void onFailure(String errorCode, String errorDesc) {
                        // Error code API_LOGIN_004 shows the server's description under the
                        // password field; any other code goes to ApiSubscriber's handling.
                        if ("API_LOGIN_004".equals(errorCode)) {
                            getView().showPwdError(errorDesc);
                        } else {
                            super.onFailure(errorCode, errorDesc);
                        }

                    }
                }));
    }

    /**
     * Nick name is the prefix plus the last 8 characters when the token is longer than 8. For
     * example, "abcdefghij" gives the prefix plus "cdefghij", while a token of 8 characters or
     * fewer gets the prefix alone.
     */
    private Map<String, String> buildUserInfo(String sdkToken) {
        Map<String, String> info = new HashMap<>();
        info.put("sdk_token", sdkToken);
        info.put("nick_name", sdkToken.length() > 8 ? "游客" + sdkToken.substring(sdkToken.length() - 8) : "游客");
        return info;
    }

    private void navigateAfterLogin() {
        // Posted before navigation, so every subscriber whose page name is "LoginActivity"
        // finishes its activity.
        RxBus.post(new LoginEvent("LoginActivity"));

        LoginActivity.Target target = getView().getLoginTarget();
        if (target != null) {
            Intent intent = new Intent(getView().getActivity(), target.activityClass);
            intent.putExtra("PARCELABLE_ARGUMENTS", target.data);
            ActivityNavigator.Launcher.start(getView().getActivity(), intent);
        } else {
            // Without a target, the flavor decides: JiaYi opens city selection when no current
            // city is set and the main screen otherwise, while Jerry just finishes. Any other
            // flavor value does nothing.
            switch (AppConfig.flavor) {
                case JiaYi:
                    if (CityManager.getCurrentCity() == null) {
                        ActivityNavigator.Launcher.start(getView().getActivity(), ChangeCityActivity.class);
                    } else {
                        ActivityNavigator.Launcher.start(getView().getActivity(), MainActivity.class);
                    }
                    break;
                case Jerry:
                    getView().getActivity().finish();
                    break;
            }
        }
    }
}
