package com.renteto.parents.api.params;

public class ChildWorkParams extends BaseParams {

    public static class Builder implements BaseBuilder<ChildWorkParams> {
        private final ChildWorkParams params;

        public Builder() {
            params = new ChildWorkParams();
        }

        public ChildWorkParams build() {
            return params;
        }

        @Override
        public ChildWorkParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
