/*
 * Has no fields of its own, so the request sends only BaseParams' shared fields. The builder's
 * only write is merchant_id in buildWithMerchantId, and build() returns the bare instance.
 */
package com.renteto.parents.api.params;

public class CampusCityParams extends BaseParams {

    public static class Builder implements BaseBuilder<CampusCityParams> {
        private final CampusCityParams params;

        public Builder() {
            params = new CampusCityParams();
        }

        public CampusCityParams build() {
            return params;
        }

        @Override
        public CampusCityParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
