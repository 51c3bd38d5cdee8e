package com.renteto.parents.api.response;

public class VerificationCodeResponse extends BaseResponse {
    public Result result;

    /**
     * The code the server sent to the phone.
     */
    public static class Result {
        public String code;
    }
}
