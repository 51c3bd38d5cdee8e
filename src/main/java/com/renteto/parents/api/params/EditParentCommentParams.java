package com.renteto.parents.api.params;

public class EditParentCommentParams extends BaseParams {

    public static class Builder implements BaseBuilder<EditParentCommentParams> {
        private final EditParentCommentParams params;

        public Builder() {
            params = new EditParentCommentParams();
        }

        public EditParentCommentParams build() {
            return params;
        }

        @Override
        public EditParentCommentParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
