package com.renteto.parents.api.subscriber;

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
     * Posts a KickEvent and throws ApiException when the code marks a forced logout, so onNext
     * goes to onKicked instead of onSuccess. Values that are not BaseResponse pass through
     * unchecked.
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
            String errorMessage = ErrorMessages.getErrorMessage(e);
            onStart();
            onFailure(errorMessage);
        } catch (Exception ex) {
        }
    }

    @Override
    public final void onCompleted() {

    }

    @Override
    public final void onNext(T t) {
        try {
            checkSessionState(t);
            ErrorMessages.checkResponse(t);
            onStart();
            onSuccess(t);
        } catch (ApiException e) {//被踢下线，不帮提示错误信息
            // onStart is not called on the kick path, and no error message is shown.
            onKicked();
        } catch (BusinessException e) {
            // onCodeError always runs before onBusinessError. onFinally below runs after every
            // branch.
            onStart();
            onCodeError(((BaseResponse) t).code, ((BaseResponse) t).getCode_user_msg());
            onBusinessError(((BaseResponse) t).code, t);
        } catch (Exception e) {
            onException();
        } finally {
            onFinally();
        }

    }


    public void onStart() {

    }

    public abstract void onSuccess(T t);

    public abstract void onFailure(String message);

    public abstract void onCodeError(String code, String message);

    public void onBusinessError(String code, T t) {
    }

    public void onKicked() {

    }

    public void onException() {

    }

    public void onFinally() {

    }
}
