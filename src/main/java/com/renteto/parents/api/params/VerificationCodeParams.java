/*
 * Parameters carrying one phone number for a verification-code request, stored as given without
 * validation. The Builder returns its one instance from build, and from buildWithMerchantId once
 * the inherited merchant_id is set.
 */
package com.renteto.parents.api.params;

public class VerificationCodeParams extends BaseParams {

    private String phone;

    public static class Builder implements BaseBuilder<VerificationCodeParams> {
        private final VerificationCodeParams params;

        public Builder() {
            params = new VerificationCodeParams();
        }

        public Builder phone(String phone) {
            params.phone = phone;
            return this;
        }

        public VerificationCodeParams build() {
            return params;
        }

        @Override
        public VerificationCodeParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
