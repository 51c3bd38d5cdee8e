/*
 * Carries the goods id whose packages are listed, set through a chaining builder.
 */
package com.renteto.parents.api.params;

public class GoodsPackagesListParams extends BaseParams {
    private String goods_id;

    public static class Builder implements BaseBuilder<GoodsPackagesListParams> {
        private final GoodsPackagesListParams params;

        public Builder() {
            params = new GoodsPackagesListParams();
        }

        /**
         * Overwrites any earlier goods id; null is kept as given and build still returns.
         */
        public Builder goodsId(String value) {
            params.goods_id = value;
            return this;
        }

        public GoodsPackagesListParams build() {
            return params;
        }

        /**
         * Sets merchant_id on the same instance.
         */
        @Override
        public GoodsPackagesListParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
