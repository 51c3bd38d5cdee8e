/*
 * Carries a second code inside result, separate from the code in BaseResponse.
 */
package com.renteto.parents.api.response;

public class DissolveGroupResponse extends BaseResponse {
    public Result result;

    /**
     * code "200" means done.
     */
    public static class Result {
        public String code;
    }
}
