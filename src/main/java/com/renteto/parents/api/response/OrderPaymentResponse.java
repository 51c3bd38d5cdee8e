package com.renteto.parents.api.response;

public class OrderPaymentResponse extends BaseResponse {
    public ResultBean result;

    public static class ResultBean {
        public DataBean data;

        /**
         * The payment the server prepared: its trade number, and either the signed pay data for
         * the pay plugin or the page of a code or web payment.
         */
        public static class DataBean {
            public String trade_no;
            public String pay_data;
            public String pay_url;
        }
    }
}
