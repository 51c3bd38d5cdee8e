package com.renteto.parents.api.params;

public class ParentCommentsParams extends BaseParams {

    public static class Builder implements BaseBuilder<ParentCommentsParams> {
        private final ParentCommentsParams params;

        public Builder() {
            params = new ParentCommentsParams();
        }

        public ParentCommentsParams build() {
            return params;
        }

        @Override
        public ParentCommentsParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
