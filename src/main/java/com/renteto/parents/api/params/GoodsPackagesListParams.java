package com.renteto.parents.api.params;

public class GoodsPackagesListParams extends BaseParams {

    public static class Builder implements BaseBuilder<GoodsPackagesListParams> {
        private final GoodsPackagesListParams params;

        public Builder() {
            params = new GoodsPackagesListParams();
        }

        public GoodsPackagesListParams build() {
            return params;
        }

        @Override
        public GoodsPackagesListParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
