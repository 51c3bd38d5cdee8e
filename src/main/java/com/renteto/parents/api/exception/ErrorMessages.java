package com.renteto.parents.api.exception;

import com.google.gson.JsonParseException;
import com.renteto.parents.api.response.BaseResponse;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

/**
 * The text shown for a failed request, and the check that turns a refused answer into a
 * BusinessException.
 */
public class ErrorMessages {

    public static String getErrorMessage(Throwable e) {
        if (e instanceof SocketTimeoutException) {
            return "网络连接超时，请稍后重试";
        } else if (e instanceof ConnectException || e instanceof UnknownHostException) {
            return "网络连接失败，请检查网络";
        } else if (e instanceof HttpException) {
            return "服务器异常(" + ((HttpException) e).code() + ")，请稍后重试";
        } else if (e instanceof JsonParseException) {
            return "数据解析错误";
        }
        return "请求失败，请稍后重试";
    }

    /**
     * A BaseResponse with status false throws BusinessException carrying its code and user
     * message. Anything else passes.
     */
    public static void checkResponse(Object response) throws BusinessException {
        if (response instanceof BaseResponse && !((BaseResponse) response).status) {
            BaseResponse baseResponse = (BaseResponse) response;
            throw new BusinessException(baseResponse.code, baseResponse.getCode_user_msg());
        }
    }
}
