package com.renteto.parents.api.params;

public class GoodsCommentsParams extends BaseParams {

    public static class Builder implements BaseBuilder<GoodsCommentsParams> {
        private final GoodsCommentsParams params;

        public Builder() {
            params = new GoodsCommentsParams();
        }

        public GoodsCommentsParams build() {
            return params;
        }

        @Override
        public GoodsCommentsParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
