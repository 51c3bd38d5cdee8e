package com.renteto.parents.api.response;

public class SignatureConfigResponse extends BaseResponse {
    public Result result;

    /**
     * is_enable 1 turns signing in on.
     */
    public static class Result {
        public int is_enable;
    }
}
