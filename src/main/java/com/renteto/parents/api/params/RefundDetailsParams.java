/*
 * Parameters with no fields of their own. The only value the Builder can set is the inherited
 * merchant_id, through buildWithMerchantId, and build returns the instance with it unset.
 */
package com.renteto.parents.api.params;

public class RefundDetailsParams extends BaseParams {

    public static class Builder implements BaseBuilder<RefundDetailsParams> {
        private final RefundDetailsParams params;

        public Builder() {
            params = new RefundDetailsParams();
        }

        public RefundDetailsParams build() {
            return params;
        }

        @Override
        public RefundDetailsParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
