package com.renteto.parents.api.response;

public class GetRongTokenResponse extends BaseResponse {
    public Result result;

    /**
     * code "200" means token was issued for userId.
     */
    public static class Result {
        public String code;
        public String token;
        public String userId;
    }
}
