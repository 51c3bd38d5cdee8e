package com.renteto.parents.api.response;

import com.google.gson.annotations.SerializedName;

public class OrderPaymentResponse extends BaseResponse {
    public ResultBean result;

    public static class ResultBean {
        public DataBean data;

        /**
         * The payment the server prepared: its trade number, then either UnionPay's pay data, the
         * page of a code or web payment, or WeChat's app-pay fields.
         */
        public static class DataBean {
            public String trade_no;
            public String pay_data;
            public String pay_url;
            public String appid;
            public String partnerid;
            public String prepayid;
            @SerializedName("package")
            public String packageValue;
            public String noncestr;
            public String timestamp;
            public String sign;
        }
    }
}
