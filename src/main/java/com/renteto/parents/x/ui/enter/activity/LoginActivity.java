/*
 * Verification-code login screen. Callers start it with a Target stored under the "LOGIN_TARGET"
 * extra. getLoginTarget reads that Target back and passes it on when the user switches to password
 * login. Taps on send-code and login are throttled and become CodeLoginPresenter calls, using
 * phone and code text with separators removed. startCountdown runs the sender view's countdown,
 * and onDestroy stops it.
 */
package com.renteto.parents.x.ui.enter.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

import butterknife.Bind;

import com.renteto.parents.common.framework.BasePresenter;
import com.renteto.parents.common.utils.ActivityNavigator;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.enter.login.CodeLoginPresenter;
import com.renteto.parents.x.ui.enter.view.CodeLoginView;
import com.renteto.parents.x.utils.CategoryHelper;
import com.renteto.parents.x.widget.SecondsView;
import com.renteto.parents.x.widget.XEditText;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;
import com.jakewharton.rxbinding.view.RxView;

import java.io.Serializable;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public class LoginActivity extends BaseMvpActivity implements CodeLoginView {
    @Bind(R.id.phone)
    XEditText phone;
    @Bind(R.id.verifyCode)
    XEditText verifyCode;
    @Bind(R.id.verifyCodeSender)
    SecondsView verifyCodeSender;
    @Bind(R.id.login)
    Button login;
    @Bind(R.id.portraitDivider)
    View portraitDivider;

    @Override
    protected BasePresenter createPresenter() {
        return createLoginPresenter();
    }

    /**
     * Parcelable holder that carries an activity class and a Serializable payload through an
     * Intent extra.
     */
    public static class Target<T extends Serializable> implements Parcelable {
        public Class<? extends AppCompatActivity> activityClass;
        public T data;

        public Target() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order must match the read order in Target(Parcel). Swapping either side
            // would put the class into data and the payload into activityClass. Class objects are
            // Serializable, so both fields go through writeSerializable.
            dest.writeSerializable(activityClass);
            dest.writeSerializable(data);
        }

        protected Target(Parcel in) {
            // Both casts are unchecked after erasure. A wrong type in the parcel fails later,
            // where the field is used, not here.
            this.activityClass = (Class<? extends AppCompatActivity>) in.readSerializable();
            this.data = (T) in.readSerializable();
        }

        /**
         * getParcelableExtra uses CREATOR to rebuild a Target from the Intent.
         */
        public static final Creator<Target> CREATOR = new Creator<Target>() {
            @Override
            public Target createFromParcel(Parcel source) {
                return new Target(source);
            }

            @Override
            public Target[] newArray(int size) {
                return new Target[size];
            }
        };
    }

    public static void start(Fragment fragment, Target target) {
        Intent intent = new Intent(fragment.getActivity(), LoginActivity.class);
        // This key must match the one getLoginTarget reads. The Fragment overload builds the
        // Intent from the fragment's host activity.
        intent.putExtra("LOGIN_TARGET", target);
        ActivityNavigator.Launcher.start(fragment, intent);
    }

    public static void start(Activity activity, Target target) {
        Intent intent = new Intent(activity, LoginActivity.class);
        intent.putExtra("LOGIN_TARGET", target);
        ActivityNavigator.Launcher.start(activity, intent);
    }

    @Override
    public String getPageName() {
        return "LoginActivity";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    protected CodeLoginPresenter createLoginPresenter() {
        return new CodeLoginPresenter();
    }

    @Override
    protected void initView() {
        // Password login gets this screen's Target, so the same target carries over to the new
        // screen. The subscription is registered with the activity.
        addSubscription(RxView.clicks(findViewById(R.id.passwordLogin))
                .compose(CategoryHelper.throttleClicks())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        PwdLoginActivity.start(LoginActivity.this, getLoginTarget());
                    }
                }));

        ((CodeLoginPresenter) presenter).addSubscription(RxView.clicks(verifyCodeSender)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    // throttleFirst passes the first tap and drops any others for one second. This
                    // subscription is held by the presenter rather than the activity.
                    @Override
                    public void call(Void aVoid) {
                        ((CodeLoginPresenter) presenter).sendVerificationCode(phone.getNonSeparatorText());
                    }
                }));

        ((CodeLoginPresenter) presenter).addSubscription(RxView.clicks(login)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    // Login sends the phone and code with separators removed, and is throttled to
                    // one tap per second like the send-code button.
                    @Override
                    public void call(Void aVoid) {
                        ((CodeLoginPresenter) presenter).loginWithCode(phone.getNonSeparatorText(), verifyCode.getNonSeparatorText());
                    }
                }));
    }

    @Override
    public void showMessage(String msg) {

    }

    @Override
    public Target getLoginTarget() {
        // Returns null when the screen was started without a Target extra.
        return (Target) getIntent().getParcelableExtra("LOGIN_TARGET");
    }

    @Override
    public void startCountdown() {
        verifyCodeSender.startCountdown();
    }

    public void stopCountdown() {
        verifyCodeSender.stopCountdown();
    }

    @Override
    protected void onDestroy() {
        // Stops the sender's countdown before the base class tears the screen down.
        stopCountdown();
        super.onDestroy();
    }

}
