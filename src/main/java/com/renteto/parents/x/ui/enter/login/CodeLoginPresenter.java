/*
 * Drives the phone-plus-SMS-code login screen. sendVerificationCode fetches a code and keeps it in
 * verificationCode, and loginWithCode checks the user's input against that stored value before
 * calling the login API, so a successful send must come first. On success, tokens are saved in a
 * doOnNext step before the subscriber runs, then the parent is stored and navigateAfterLogin picks
 * the next screen. A LoginEvent subscription closes this screen when a login event names it as the
 * source.
 */
package com.renteto.parents.x.ui.enter.login;

import android.content.Intent;
import android.text.TextUtils;

import com.renteto.parents.api.ParentApi2;
import com.renteto.parents.api.params.LoginParams;
import com.renteto.parents.api.params.VerificationCodeParams;
import com.renteto.parents.api.response.LoginResponse;
import com.renteto.parents.api.response.VerificationCodeResponse;
import com.renteto.parents.common.bus.RxBus;
import com.renteto.parents.common.utils.ActivityNavigator;
import com.renteto.parents.common.utils.ScreenUtils;
import com.renteto.parents.x.R;
import com.renteto.parents.x.bus.events.LoginEvent;
import com.renteto.parents.x.ui.enter.activity.LoginActivity;
import com.renteto.parents.x.ui.enter.view.CodeLoginView;
import com.renteto.parents.x.utils.PushAliasUtils;
import com.renteto.parents.x.wrapper.UserSession;
import com.renteto.parents.api.subscriber.ApiSubscriber;
import com.renteto.parents.common.framework.BasePresenter;

import rx.functions.Action1;

public class CodeLoginPresenter extends BasePresenter<CodeLoginView> {

    /**
     * Holds the code from the last successful request. It is null until then and reset to null at
     * the start of each new request, so loginWithCode rejects input while a request is pending or
     * after one failed.
     */
    private String verificationCode;

    /**
     * Adds to the base subscriptions a listener that finishes this screen's activity when an
     * event's source equals the view's page name. The isViewAttached check comes first, so events
     * that arrive with no view attached are ignored.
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
     * A phone that fails ScreenUtils.isPhoneNumber stops here before any network call. Null or
     * empty input gets the empty-phone toast; anything else gets the format toast.
     */
    public void sendVerificationCode(String phone) {
        if (!ScreenUtils.isPhoneNumber(phone)) {
            if (TextUtils.isEmpty(phone)) {
                getView().showToast(R.string.toast_empty_phone);
            } else {
                getView().showToast(R.string.toast_error_phone);
            }
            return;
        }
        // Clearing the old code first means a code from an earlier request cannot match while this
        // request is in flight or if it fails.
        verificationCode = null;
        getView().showLoading(R.string.toast_getting);
        addSubscription(
                ParentApi2.requestVerificationCode(new VerificationCodeParams.Builder().phone(phone).build())
                        .subscribe(new ApiSubscriber<VerificationCodeResponse>() {
                            @Override
                            public void onSuccess(VerificationCodeResponse response) {
                                // The code is stored for comparison in loginWithCode and shown
                                // through the view, and the resend countdown starts only after the
                                // request succeeded.
                                verificationCode = response.result.code;
                                getView().showMessage(verificationCode);
                                getView().showToast(R.string.toast_verification_code_loaded);
                                getView().startCountdown();
                            }

                            // Only delegates to ApiSubscriber's own failure handling.
                            @Override
                            public void onFailure(String msg) {
                                super.onFailure(msg);
                            }
                        })

        );
    }

    /**
     * Checks stop at the first failure, in this order: phone format, whether a code has been
     * received, empty input, then equality with the stored code. For example, input "1234" against
     * a stored "1243" shows the wrong-code toast and sends nothing.
     */
    public void loginWithCode(String phone, String inputCode) {
        if (!ScreenUtils.isPhoneNumber(phone)) {
            if (TextUtils.isEmpty(phone)) {
                getView().showToast(R.string.toast_empty_phone);
            } else {
                getView().showToast(R.string.toast_error_phone);
            }
            return;
        }
        if (TextUtils.isEmpty(verificationCode)) {
            getView().showToast(R.string.toast_error_verification_code_not_found);
            return;
        }
        if (TextUtils.isEmpty(inputCode)) {
            getView().showToast(R.string.toast_empty_verification_code);
            return;
        }
        if (!inputCode.equals(verificationCode)) {
            getView().showToast(R.string.toast_error_verification_code);
            return;
        }
        getView().showLoading(R.string.toast_login);
        // doOnNext runs before the subscriber's onSuccess, so token infos (saved only when
        // response.status is true) are stored before the parent is saved and navigation starts.
        addSubscription(ParentApi2.login(new LoginParams.Builder().phone(phone).verificationCode(inputCode).build())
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
                        navigateAfterLogin();
                    }

                    // Two server error codes map to the wrong-code and expired-code toasts. Any
                    // other code shows the generic login-failure toast, and the base ApiSubscriber
                    // handling is not called.
                    @Override
                    public void onFailure(String errorCode, String errorDesc) {
                        if ("API_COMM_016".equals(errorCode)) {
                            getView().showToast(R.string.toast_error_verification_code);
                        } else if ("API_COMM_017".equals(errorCode)) {
                            getView().showToast(R.string.toast_error_verification_code_out_of_date);
                        }else {
                            getView().showToast(R.string.toast_error_login_fail);
                        }
                    }
                }));
    }

    /**
     * With a target from the view, starts its activity with target.data under the
     * PARCELABLE_ARGUMENTS extra; without one, finishes the current activity. Unlike the password
     * login, no LoginEvent is posted.
     */
    private void navigateAfterLogin() {
        LoginActivity.Target target = getView().getLoginTarget();
        if (target != null) {
            Intent intent = new Intent(getView().getActivity(), target.activityClass);
            intent.putExtra("PARCELABLE_ARGUMENTS", target.data);
            ActivityNavigator.Launcher.start(getView().getActivity(), intent);
        } else {
            getView().getActivity().finish();
        }
    }
}
