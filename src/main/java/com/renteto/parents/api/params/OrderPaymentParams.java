/*
 * Gathers pay type, order id and parent id for paying an order, each set through the chaining
 * builder into one instance.
 */
package com.renteto.parents.api.params;

public class OrderPaymentParams extends BaseParams {
    private String pay_type;
    private String order_id;
    private String parent_id;

    public static class Builder implements BaseBuilder<OrderPaymentParams> {
        private final OrderPaymentParams params;

        public Builder() {
            params = new OrderPaymentParams();
        }

        /**
         * Pay type is free text; nothing here limits it to known values.
         */
        public Builder payType(String value) {
            params.pay_type = value;
            return this;
        }

        public Builder orderId(String value) {
            params.order_id = value;
            return this;
        }

        public Builder parentId(String value) {
            params.parent_id = value;
            return this;
        }

        public OrderPaymentParams build() {
            return params;
        }

        /**
         * Writes merchant_id and returns the instance.
         */
        @Override
        public OrderPaymentParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
