package com.renteto.parents.api.params;

public class ParentAuditionsParams extends BaseParams {

    public static class Builder implements BaseBuilder<ParentAuditionsParams> {
        private final ParentAuditionsParams params;

        public Builder() {
            params = new ParentAuditionsParams();
        }

        public ParentAuditionsParams build() {
            return params;
        }

        @Override
        public ParentAuditionsParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
