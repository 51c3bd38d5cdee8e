/*
 * Names the order and the parent for an order-details request. The chaining builder sets each and
 * returns one shared instance.
 */
package com.renteto.parents.api.params;

public class MyOrderDetailsParams extends BaseParams {
    private String order_id;
    private String parent_id;

    public static class Builder implements BaseBuilder<MyOrderDetailsParams> {
        private final MyOrderDetailsParams params;

        public Builder() {
            params = new MyOrderDetailsParams();
        }

        public Builder orderId(String value) {
            params.order_id = value;
            return this;
        }

        public Builder parentId(String value) {
            params.parent_id = value;
            return this;
        }

        public MyOrderDetailsParams build() {
            return params;
        }

        /**
         * Adds merchant_id to the same instance, so a params object returned earlier by build also
         * gains it.
         */
        @Override
        public MyOrderDetailsParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
