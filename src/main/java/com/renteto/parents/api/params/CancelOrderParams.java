package com.renteto.parents.api.params;

public class CancelOrderParams extends BaseParams {

    public static class Builder implements BaseBuilder<CancelOrderParams> {
        private final CancelOrderParams params;

        public Builder() {
            params = new CancelOrderParams();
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
