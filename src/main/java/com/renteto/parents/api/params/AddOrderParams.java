/*
 * Holds the form of an order request and fills it through a fluent builder. The builder creates
 * one AddOrderParams up front. Each setter writes one private field into it and returns the
 * builder for chaining, and build() or buildWithMerchantId hands back that same instance. Nothing
 * is checked or copied along the way, so a field never set stays null, and the caller decides
 * which fields an order needs.
 */
package com.renteto.parents.api.params;

import java.util.List;

public class AddOrderParams extends BaseParams {

    private String parent_id;
    private String student_id;
    private String student_name;
    private String order_actual_price;
    /**
     * Stored by reference: the builder keeps the caller's own list, so adding to or clearing that
     * list after orderIds(...) also changes this request.
     */
    private List<String> order_ids;
    private String type;
    private String is_repeat;
    private String signature;
    private String coupon_type;
    private String coupon_id;

    public static class Builder implements BaseBuilder<AddOrderParams> {
        private final AddOrderParams params;

        public Builder() {
            params = new AddOrderParams();
        }

        public Builder parentId(String parentId) {
            params.parent_id = parentId;
            return this;
        }

        public Builder studentId(String studentId) {
            params.student_id = studentId;
            return this;
        }

        public Builder studentName(String studentName) {
            params.student_name = studentName;
            return this;
        }

        public Builder actualPrice(String orderActualPrice) {
            params.order_actual_price = orderActualPrice;
            return this;
        }

        public Builder orderIds(List<String> orderIds) {
            params.order_ids = orderIds;
            return this;
        }

        public Builder type(String type) {
            params.type = type;
            return this;
        }

        public Builder isRepeat(String isRepeat) {
            params.is_repeat = isRepeat;
            return this;
        }

        public Builder signature(String signature) {
            params.signature = signature;
            return this;
        }

        public Builder couponType(String couponType) {
            params.coupon_type = couponType;
            return this;
        }

        public Builder couponId(String couponId) {
            params.coupon_id = couponId;
            return this;
        }

        public AddOrderParams build() {
            return params;
        }

        /**
         * Sets the merchant_id inherited from BaseParams on the same object build() returns, so
         * calling both yields one instance, not two.
         */
        @Override
        public AddOrderParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
