package com.renteto.parents.api.params;

public class DeleteOrderParams extends BaseParams {

    public static class Builder implements BaseBuilder<DeleteOrderParams> {
        private final DeleteOrderParams params;

        public Builder() {
            params = new DeleteOrderParams();
        }

        public DeleteOrderParams build() {
            return params;
        }

        @Override
        public DeleteOrderParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
