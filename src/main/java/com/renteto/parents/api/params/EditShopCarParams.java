package com.renteto.parents.api.params;

public class EditShopCarParams extends BaseParams {

    public static class Builder implements BaseBuilder<EditShopCarParams> {
        private final EditShopCarParams params;

        public Builder() {
            params = new EditShopCarParams();
        }

        public EditShopCarParams build() {
            return params;
        }

        @Override
        public EditShopCarParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
