/*
 * Refund-list request with no fields of its own; the builder can only stamp the inherited
 * merchant_id, via buildWithMerchantId, on the single instance it returns.
 */
package com.renteto.parents.api.params;

public class OrderRefundListParams extends BaseParams {

    public static class Builder implements BaseBuilder<OrderRefundListParams> {
        private final OrderRefundListParams params;

        public Builder() {
            params = new OrderRefundListParams();
        }

        public OrderRefundListParams build() {
            return params;
        }

        @Override
        public OrderRefundListParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
