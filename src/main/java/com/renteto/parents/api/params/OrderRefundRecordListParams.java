/*
 * Declares no fields, so the refund-record request carries only what BaseParams holds. merchant_id
 * is set when buildWithMerchantId is used instead of build.
 */
package com.renteto.parents.api.params;

public class OrderRefundRecordListParams extends BaseParams {

    public static class Builder implements BaseBuilder<OrderRefundRecordListParams> {
        private final OrderRefundRecordListParams params;

        public Builder() {
            params = new OrderRefundRecordListParams();
        }

        public OrderRefundRecordListParams build() {
            return params;
        }

        @Override
        public OrderRefundRecordListParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
