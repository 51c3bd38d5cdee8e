package com.renteto.parents.api.response;

public class EditMyAcquaintancesResponse extends BaseResponse {
    /**
     * "true" when the change was made.
     */
    public String result;
}
