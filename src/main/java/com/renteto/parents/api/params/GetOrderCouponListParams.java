/*
 * Gathers a student id and two lists, goods ids and old mall costs, for looking up coupons that
 * apply to an order. All three are set through a chaining builder.
 */
package com.renteto.parents.api.params;

import java.util.List;

public class GetOrderCouponListParams extends BaseParams {

    private String student_id;
    private List<String> old_mall_costs;
    private List<String> goods_ids;

    public static class Builder implements BaseBuilder<GetOrderCouponListParams> {
        private final GetOrderCouponListParams params;

        public Builder() {
            params = new GetOrderCouponListParams();
        }

        public Builder studentId(String studentId) {
            params.student_id = studentId;
            return this;
        }

        /**
         * The list is assigned, not copied, so later changes the caller makes to it show in these
         * params. No check ties its length to goodsIds.
         */
        public Builder oldMallCosts(List<String> oldMallCosts) {
            params.old_mall_costs = oldMallCosts;
            return this;
        }

        public Builder goodsIds(List<String> goodsIds) {
            params.goods_ids = goodsIds;
            return this;
        }

        public GetOrderCouponListParams build() {
            return params;
        }

        @Override
        public GetOrderCouponListParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
