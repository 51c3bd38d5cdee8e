package com.renteto.parents.api.params;

public class ConfirmPaymentParams extends BaseParams {

    public static class Builder implements BaseBuilder<ConfirmPaymentParams> {
        private final ConfirmPaymentParams params;

        public Builder() {
            params = new ConfirmPaymentParams();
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
