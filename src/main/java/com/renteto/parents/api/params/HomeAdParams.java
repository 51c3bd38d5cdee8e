/*
 * Requests home ads with no fields of its own; the only value set is the inherited merchant_id,
 * through buildWithMerchantId.
 */
package com.renteto.parents.api.params;

public class HomeAdParams extends BaseParams {

    public static class Builder implements BaseBuilder<HomeAdParams> {
        private final HomeAdParams params;

        public Builder() {
            params = new HomeAdParams();
        }

        public HomeAdParams build() {
            return params;
        }

        @Override
        public HomeAdParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
