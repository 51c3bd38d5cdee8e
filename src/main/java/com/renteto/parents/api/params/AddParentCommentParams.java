package com.renteto.parents.api.params;

public class AddParentCommentParams extends BaseParams {

    public static class Builder implements BaseBuilder<AddParentCommentParams> {
        private final AddParentCommentParams params;

        public Builder() {
            params = new AddParentCommentParams();
        }

        public AddParentCommentParams build() {
            return params;
        }

        @Override
        public AddParentCommentParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
