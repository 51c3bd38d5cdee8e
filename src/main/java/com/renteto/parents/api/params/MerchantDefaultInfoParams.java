/*
 * Requests a merchant's default info. The class adds no fields, so the inherited merchant_id set
 * by buildWithMerchantId is the only value the builder can give it.
 */
package com.renteto.parents.api.params;

public class MerchantDefaultInfoParams extends BaseParams {

    public static class Builder implements BaseBuilder<MerchantDefaultInfoParams> {
        private final MerchantDefaultInfoParams params;

        public Builder() {
            params = new MerchantDefaultInfoParams();
        }

        public MerchantDefaultInfoParams build() {
            return params;
        }

        @Override
        public MerchantDefaultInfoParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
