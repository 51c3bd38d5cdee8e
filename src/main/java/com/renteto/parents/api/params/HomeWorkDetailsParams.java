package com.renteto.parents.api.params;

public class HomeWorkDetailsParams extends BaseParams {

    public static class Builder implements BaseBuilder<HomeWorkDetailsParams> {
        private final HomeWorkDetailsParams params;

        public Builder() {
            params = new HomeWorkDetailsParams();
        }

        public HomeWorkDetailsParams build() {
            return params;
        }

        @Override
        public HomeWorkDetailsParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
