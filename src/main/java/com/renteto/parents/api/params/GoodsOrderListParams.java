/*
 * Collects cart entry ids, the parent and student, and a coupon id and type for an order built
 * from cart items. The chaining builder writes each into a private field.
 */
package com.renteto.parents.api.params;

import java.util.List;

public class GoodsOrderListParams extends BaseParams {

    private List<String> shop_car_ids;
    private String parent_id;
    private String student_id;
    private String coupon_id;
    private String coupon_type;

    public static class Builder implements BaseBuilder<GoodsOrderListParams> {
        private final GoodsOrderListParams params;

        public Builder() {
            params = new GoodsOrderListParams();
        }

        /**
         * Fills shop_car_ids. The list is kept by reference, so the caller's later edits to it
         * carry into the params.
         */
        public Builder shopCartIds(List<String> shopCarIds) {
            params.shop_car_ids = shopCarIds;
            return this;
        }

        public Builder parentId(String parentId) {
            params.parent_id = parentId;
            return this;
        }

        public Builder studentId(String studentId) {
            params.student_id = studentId;
            return this;
        }

        public Builder couponId(String couponId) {
            params.coupon_id = couponId;
            return this;
        }

        /**
         * Stored separately from couponId; nothing here checks that the two are set together.
         */
        public Builder couponType(String couponType) {
            params.coupon_type = couponType;
            return this;
        }

        public GoodsOrderListParams build() {
            return params;
        }

        @Override
        public GoodsOrderListParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
