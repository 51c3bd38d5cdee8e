/*
 * Confirms payment of an order, pairing the order id with a parent id. The builder writes both
 * into the one instance made in its constructor and returns it from build() or
 * buildWithMerchantId. Neither id is checked, so either can be null.
 */
package com.renteto.parents.api.params;

public class ConfirmPaymentParams extends BaseParams {
    private String order_id;
    private String parent_id;

    public static class Builder implements BaseBuilder<ConfirmPaymentParams> {
        private final ConfirmPaymentParams params;

        public Builder() {
            params = new ConfirmPaymentParams();
        }

        public Builder orderId(String value) {
            params.order_id = value;
            return this;
        }

        public Builder parentId(String value) {
            params.parent_id = value;
            return this;
        }

        public ConfirmPaymentParams build() {
            return params;
        }

        @Override
        public ConfirmPaymentParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
