/*
 * Handles a password reset by SMS code. sendVerificationCode fetches a code and keeps it in
 * verificationCode; resetPassword then validates the phone, the code and the new password before
 * calling findParentPassword. An empty stored code stops resetPassword, so a successful send must
 * come first.
 */
package com.renteto.parents.x.ui.enter.login;

import android.text.TextUtils;

import com.renteto.parents.api.ParentApi2;
import com.renteto.parents.api.params.FindParentPwdParams;
import com.renteto.parents.api.params.VerificationCodeParams;
import com.renteto.parents.api.response.FindParentPwdResponse;
import com.renteto.parents.api.response.VerificationCodeResponse;
import com.renteto.parents.common.utils.ScreenUtils;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.enter.view.ForgotPasswordView;
import com.renteto.parents.x.utils.PasswordValidator;
import com.renteto.parents.api.subscriber.ApiSubscriber;
import com.renteto.parents.common.framework.BasePresenter;

public class ForgotPasswordPresenter extends BasePresenter<ForgotPasswordView> {

    /**
     * Works the same way as in the code-login presenter: null until a request succeeds, and
     * cleared when each new request starts.
     */
    private String verificationCode;

    public void sendVerificationCode(String phone) {
        if (!ScreenUtils.isPhoneNumber(phone)) {
            if (TextUtils.isEmpty(phone)) {
                getView().showToast(R.string.toast_empty_phone);
            } else {
                getView().showToast(R.string.toast_error_phone);
            }
            return;
        }
        // Clearing first prevents an earlier code from being accepted while this request is
        // pending or after it fails.
        verificationCode = null;
        getView().showLoading(R.string.toast_getting);
        addSubscription(
                ParentApi2.requestVerificationCode(new VerificationCodeParams.Builder().phone(phone).build())
                        .subscribe(new ApiSubscriber<VerificationCodeResponse>() {
                            @Override
                            public void onSuccess(VerificationCodeResponse response) {
                                verificationCode = response.result.code;
                                getView().showMessage(verificationCode);
                                getView().showToast(R.string.toast_verification_code_loaded);
                                getView().startCountdown();
                            }

                            @Override
                            public void onFailure(String msg) {
                                super.onFailure(msg);
                            }
                        })
        );
    }

    /**
     * Checks stop at the first failure, in this order: phone, stored code present, input code
     * present, password accepted by PasswordValidator, then code match. So a badly formatted
     * password is reported even when the code is also wrong.
     */
    public void resetPassword(String phone, String inputCode, String pwd) {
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
        // A null or empty password gets the empty-password toast; any other rejected value gets
        // the format toast.
        if (!PasswordValidator.isValid(pwd)) {
            if (TextUtils.isEmpty(pwd)) {
                getView().showToast(R.string.toast_empty_password);
            } else {
                getView().showToast(R.string.toast_error_password_format);
            }
            return;
        }
        if (!inputCode.equals(verificationCode)) {
            getView().showToast(R.string.toast_error_verification_code);
            return;
        }
        getView().showLoading(R.string.toast_setting);
        addSubscription(ParentApi2.findParentPassword(
                new FindParentPwdParams.Builder()
                        .phone(phone)
                        .password(pwd)
                        .verifyCode(inputCode)
                        .build()
        )
                .subscribe(new ApiSubscriber<FindParentPwdResponse>() {
                    // Only success is overridden, so failures go to ApiSubscriber's default
                    // handling. On success a toast is shown and the screen's activity finishes.
                    @Override
                    public void onSuccess(FindParentPwdResponse response) {
                        getView().showToast(R.string.toast_setting_pwd_success);
                        getView().getActivity().finish();
                    }
                })

        );
    }
}
