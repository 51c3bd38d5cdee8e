package com.renteto.parents.api.params;

public class CancelAuditionParams extends BaseParams {

    public static class Builder implements BaseBuilder<CancelAuditionParams> {
        private final CancelAuditionParams params;

        public Builder() {
            params = new CancelAuditionParams();
        }

        public CancelAuditionParams build() {
            return params;
        }

        @Override
        public CancelAuditionParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
