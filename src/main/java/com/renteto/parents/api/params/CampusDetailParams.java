package com.renteto.parents.api.params;

public class CampusDetailParams extends BaseParams {

    public static class Builder implements BaseBuilder<CampusDetailParams> {
        private final CampusDetailParams params;

        public Builder() {
            params = new CampusDetailParams();
        }

        public CampusDetailParams build() {
            return params;
        }

        @Override
        public CampusDetailParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
