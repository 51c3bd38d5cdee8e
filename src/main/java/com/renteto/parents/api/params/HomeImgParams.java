/*
 * Carries no fields of its own for requesting home images. buildWithMerchantId adds the inherited
 * merchant_id, while build returns the instance unchanged.
 */
package com.renteto.parents.api.params;

public class HomeImgParams extends BaseParams {

    public static class Builder implements BaseBuilder<HomeImgParams> {
        private final HomeImgParams params;

        public Builder() {
            params = new HomeImgParams();
        }

        public HomeImgParams build() {
            return params;
        }

        @Override
        public HomeImgParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
