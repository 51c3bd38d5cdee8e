package com.renteto.parents.api.params;

public class ZeroPayParams extends BaseParams {

    public static class Builder implements BaseBuilder<ZeroPayParams> {
        private final ZeroPayParams params;

        public Builder() {
            params = new ZeroPayParams();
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
