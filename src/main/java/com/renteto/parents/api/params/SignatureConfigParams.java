/*
 * Parameters that carry nothing beyond what BaseParams holds. buildWithMerchantId is the only way
 * the Builder sets a value, writing merchant_id into the instance it returns.
 */
package com.renteto.parents.api.params;

public class SignatureConfigParams extends BaseParams {

    public static class Builder implements BaseBuilder<SignatureConfigParams> {
        private final SignatureConfigParams params;

        public Builder() {
            params = new SignatureConfigParams();
        }

        public SignatureConfigParams build() {
            return params;
        }

        @Override
        public SignatureConfigParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
