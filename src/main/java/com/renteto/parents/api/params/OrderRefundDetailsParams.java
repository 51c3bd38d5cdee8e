/*
 * Has no fields of its own. buildWithMerchantId writes the inherited merchant_id for the
 * refund-details request, and build returns the instance unchanged.
 */
package com.renteto.parents.api.params;

public class OrderRefundDetailsParams extends BaseParams {

    public static class Builder implements BaseBuilder<OrderRefundDetailsParams> {
        private final OrderRefundDetailsParams params;

        public Builder() {
            params = new OrderRefundDetailsParams();
        }

        public OrderRefundDetailsParams build() {
            return params;
        }

        @Override
        public OrderRefundDetailsParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
