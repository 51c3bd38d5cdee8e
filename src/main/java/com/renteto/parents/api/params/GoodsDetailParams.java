package com.renteto.parents.api.params;

public class GoodsDetailParams extends BaseParams {

    public static class Builder implements BaseBuilder<GoodsDetailParams> {
        private final GoodsDetailParams params;

        public Builder() {
            params = new GoodsDetailParams();
        }

        public GoodsDetailParams build() {
            return params;
        }

        @Override
        public GoodsDetailParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
