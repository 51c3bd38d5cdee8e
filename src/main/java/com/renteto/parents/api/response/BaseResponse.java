package com.renteto.parents.api.response;

/**
 * Common head of every answer: whether it succeeded, the result code and the message meant for
 * the user. Each XxxResponse adds its own result.
 */
public class BaseResponse {

    public boolean status;
    public String code;
    public String code_user_msg;

    public String getCode_user_msg() {
        return code_user_msg;
    }
}
