package com.renteto.parents.api.params;

public class GoodsOrderListParams extends BaseParams {

    public static class Builder implements BaseBuilder<GoodsOrderListParams> {
        private final GoodsOrderListParams params;

        public Builder() {
            params = new GoodsOrderListParams();
        }

        public GoodsOrderListParams build() {
            return params;
        }

        @Override
        public GoodsOrderListParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
