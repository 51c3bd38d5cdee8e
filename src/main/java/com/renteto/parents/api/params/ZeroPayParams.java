/*
 * Parameters holding an order id and a parent id. Each setter stores its argument and returns the
 * builder, and neither value is required by the code. buildWithMerchantId writes the inherited
 * merchant_id into the same instance that build returns.
 */
package com.renteto.parents.api.params;

public class ZeroPayParams extends BaseParams {
    private String order_id;
    private String parent_id;

    public static class Builder implements BaseBuilder<ZeroPayParams> {
        private final ZeroPayParams params;

        public Builder() {
            params = new ZeroPayParams();
        }

        public Builder orderId(String value) {
            params.order_id = value;
            return this;
        }

        public Builder parentId(String value) {
            params.parent_id = value;
            return this;
        }

        public ZeroPayParams build() {
            return params;
        }

        @Override
        public ZeroPayParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
