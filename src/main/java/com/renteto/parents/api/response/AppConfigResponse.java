/*
 * Reply carrying app configuration: an invoice type and a merchant phone number, both as strings.
 */
package com.renteto.parents.api.response;

public class AppConfigResponse extends BaseResponse {

    public ResultBean result;

    public static class ResultBean {

        public String invoice_type;
        public String merchant_phone;
    }
}
