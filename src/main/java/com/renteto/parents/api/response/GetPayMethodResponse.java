package com.renteto.parents.api.response;

public class GetPayMethodResponse extends BaseResponse {

    public ResultBean result;

    /**
     * Both flags are strings here, unlike the booleans in AddOrderResponse.MerchantPayType, so
     * compare them as text.
     */
    public static class ResultBean {
        public String wx_pay;
        public String ali_pay;
    }
}
