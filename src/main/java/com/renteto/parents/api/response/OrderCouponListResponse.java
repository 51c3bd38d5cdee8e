/*
 * Maps the coupons offered for an order; result.effective holds one entry per coupon with its
 * amount, use limit and campus.
 */
package com.renteto.parents.api.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrderCouponListResponse extends BaseResponse {

    public ResultBean result;

    public static class ResultBean {
        public List<EffectiveBean> effective;

        public static class EffectiveBean {

            public String effective_date;
            public String coupon_status;
            public String campus_name;
            public String coupon_name;
            public String coupon_id;
            public String amount;
            /**
             * 可用优惠券：1 限制金额使用：2
             */
            @SerializedName("status")
            public String statusX;
            public String use_limit_amount;
        }
    }
}
