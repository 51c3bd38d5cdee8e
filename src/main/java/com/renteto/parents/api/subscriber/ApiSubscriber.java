/*
 * Base RxJava observer for API calls that turns each result into chains of overridable callbacks.
 * onNext first checks for a forced-logout code, then lets ErrorMessages decide whether the
 * response is a business failure, and routes to the success, kicked, business-error or exception
 * hooks; onError maps the throwable to a message and runs the failure chain. onStart runs just
 * before a success, failure or business-error hook, and onFinally runs after every onNext and
 * onError. Most default hooks forward to the next name and end in an empty method or a toast.
 */
package com.renteto.parents.api.subscriber;

import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.renteto.parents.api.ApiInitializer;
import com.renteto.parents.api.exception.ApiException;
import com.renteto.parents.api.exception.BusinessException;
import com.renteto.parents.api.exception.ErrorMessages;
import com.renteto.parents.api.event.KickEvent;
import com.renteto.parents.api.response.BaseResponse;
import com.renteto.parents.common.bus.RxBus;

import rx.Observer;

public abstract class ApiSubscriber<T> implements Observer<T> {
    public static final String TAG = ApiSubscriber.class.getSimpleName();

    /**
     * Each of the two codes posts a KickEvent with its type, then throws ApiException so onNext
     * skips the success path and calls onKicked without showing any message.
     */
    private void checkSessionState(Object t) throws ApiException {
        if (t instanceof BaseResponse) {
            if ("API_COMM_008".equals(((BaseResponse) t).code)) {//被系统或管理员强制下线
                RxBus.post(new KickEvent(ApiException.KickType.System));
                throw new ApiException();
            } else if ("API_COMM_007".equals(((BaseResponse) t).code)) {//异地登录被踢下线
                RxBus.post(new KickEvent(ApiException.KickType.BeKicked));
                throw new ApiException();
            }
        }
    }

    @Override
    public final void onError(Throwable e) {
        try {
            // The message is computed before onStart, so if mapping throws, neither onStart nor
            // onFailure runs; both exceptions are logged and onFinally still runs.
            String errorMessage = ErrorMessages.getErrorMessage(e);
            onStart();
            onFailure(errorMessage);
        } catch (Exception ex) {
            Log.e(TAG, "handling request failure threw", ex);
            Log.e(TAG, "request failure", e);
        } finally {
            onFinally();
        }
    }

    @Override
    public final void onCompleted() {
        // Runs only on normal completion; onFinally is not called here since it already ran after
        // each onNext.
        onComplete();
        onRequestCompleted();
    }

    @Override
    public final void onNext(T t) {
        try {
            checkSessionState(t);
            // Runs after the kick check, so a kick code never reaches the business-error hooks; a
            // BusinessException from here goes to the catch below.
            ErrorMessages.checkResponse(t);
            onStart();
            onSuccess(t);
        } catch (ApiException e) {//被踢下线，不帮提示错误信息
            onKicked();
        } catch (BusinessException e) {
            onStart();
            // Casts t to BaseResponse, so this path needs a response type that extends it;
            // otherwise the cast throws out of the catch, though onFinally still runs.
            onCodeError(((BaseResponse) t).code, ((BaseResponse) t).getCode_user_msg());
            onBusinessError(((BaseResponse) t).code, t);
        } catch (Exception e) {
            // Any other exception, including one thrown from an onSuccess or onResponse override,
            // ends here without being logged.
            onException();
        } finally {
            onFinally();
        }

    }


    /**
     * Overriding onStart without calling super skips onPrepare.
     */
    public void onStart() {
        onPrepare();
    }

    public void onPrepare() {
    }

    public void onSuccess(T t) {
        onResponse(t);
    }

    public void onResponse(T t) {
    }

    /**
     * The request failed (network, HTTP or parsing). Each default hands the message on to the
     * next name; the last shows it, so an override that doesn't call super shows nothing.
     */
    public void onFailure(String message) {
        onRequestError(message);
    }

    public void onRequestError(String message) {
        onError(message);
    }

    public void onError(String message) {
        onErrorMessage(message);
    }

    public void onErrorMessage(String message) {
        showMessage(message);
    }

    /**
     * The server refused the request (status false). Handed on the same way; the last shows the
     * message meant for the user.
     */
    public void onCodeError(String code, String message) {
        onResultError(code, message);
    }

    public void onResultError(String code, String message) {
        onResponseError(code, message);
    }

    public void onResponseError(String code, String message) {
        onFailure(code, message);
    }

    public void onFailure(String code, String message) {
        onError(code, message);
    }

    public void onError(String code, String message) {
        showMessage(message);
    }

    /**
     * A business error runs both onCodeError, which ends in a toast, and this hook with the full
     * response, so overriding here adds to the toast rather than replacing it.
     */
    public void onBusinessError(String code, T t) {
        onFailure(code, t);
    }

    public void onFailure(String code, T t) {
    }

    public void onKicked() {

    }

    /**
     * onSuccess threw, e.g. on an answer with an empty list.
     */
    public void onException() {
        onEmpty();
    }

    public void onEmpty() {
    }

    /**
     * Runs after every onNext and onError whatever the outcome; an override that skips super loses
     * onFinish and onRequestFinished.
     */
    public void onFinally() {
        onFinish();
        onRequestFinished();
    }

    public void onFinish() {
    }

    public void onRequestFinished() {
    }

    public void onComplete() {
    }

    public void onRequestCompleted() {
    }

    /**
     * Shows nothing for a null or empty message, or while ApiInitializer.appContext is still null.
     */
    private void showMessage(String message) {
        if (!TextUtils.isEmpty(message) && ApiInitializer.appContext != null) {
            Toast.makeText(ApiInitializer.appContext, message, Toast.LENGTH_SHORT).show();
        }
    }
}
