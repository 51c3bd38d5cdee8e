package com.renteto.parents.api.params;

public class OrderPaymentParams extends BaseParams {

    public static class Builder implements BaseBuilder<OrderPaymentParams> {
        private final OrderPaymentParams params;

        public Builder() {
            params = new OrderPaymentParams();
        }

        public OrderPaymentParams build() {
            return params;
        }

        @Override
        public OrderPaymentParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
