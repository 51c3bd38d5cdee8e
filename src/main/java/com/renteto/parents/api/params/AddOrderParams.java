package com.renteto.parents.api.params;

public class AddOrderParams extends BaseParams {

    public static class Builder implements BaseBuilder<AddOrderParams> {
        private final AddOrderParams params;

        public Builder() {
            params = new AddOrderParams();
        }

        public AddOrderParams build() {
            return params;
        }

        @Override
        public AddOrderParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
