package com.renteto.parents.api.params;

public class AuditionParams extends BaseParams {

    public static class Builder implements BaseBuilder<AuditionParams> {
        private final AuditionParams params;

        public Builder() {
            params = new AuditionParams();
        }

        public AuditionParams build() {
            return params;
        }

        @Override
        public AuditionParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
