/*
 * Cancels an order, carrying the order id and a parent id. The builder writes both into one
 * instance made in its constructor and returns it from build() or buildWithMerchantId. Neither id
 * is checked, so either may be null.
 */
package com.renteto.parents.api.params;

public class CancelOrderParams extends BaseParams {

    private String order_id;
    private String parent_id;

    public static class Builder implements BaseBuilder<CancelOrderParams> {
        private final CancelOrderParams params;

        public Builder() {
            params = new CancelOrderParams();
        }

        public Builder orderId(String orderId) {
            params.order_id = orderId;
            return this;
        }

        public Builder parentId(String parentId) {
            params.parent_id = parentId;
            return this;
        }

        public CancelOrderParams build() {
            return params;
        }

        @Override
        public CancelOrderParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
