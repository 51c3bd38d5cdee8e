package com.renteto.parents.api.params;

public class AddShopCarParams extends BaseParams {

    public static class Builder implements BaseBuilder<AddShopCarParams> {
        private final AddShopCarParams params;

        public Builder() {
            params = new AddShopCarParams();
        }

        public AddShopCarParams build() {
            return params;
        }

        @Override
        public AddShopCarParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
