/*
 * Adds no fields of its own for this order-list request. The builder's only effect is
 * buildWithMerchantId setting the inherited merchant_id, while build returns the bare instance.
 */
package com.renteto.parents.api.params;

public class OrderListVerificationParams extends BaseParams {

    public static class Builder implements BaseBuilder<OrderListVerificationParams> {
        private final OrderListVerificationParams params;

        public Builder() {
            params = new OrderListVerificationParams();
        }

        public OrderListVerificationParams build() {
            return params;
        }

        @Override
        public OrderListVerificationParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
