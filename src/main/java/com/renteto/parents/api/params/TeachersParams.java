package com.renteto.parents.api.params;

public class TeachersParams extends BaseParams {

    public static class Builder implements BaseBuilder<TeachersParams> {
        private final TeachersParams params;

        public Builder() {
            params = new TeachersParams();
        }

        public TeachersParams build() {
            return params;
        }

        @Override
        public TeachersParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
