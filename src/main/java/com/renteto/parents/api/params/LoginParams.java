/*
 * Phone, password and verification code are each set through the chaining builder. The builder
 * returns its single instance from build, or from buildWithMerchantId after adding merchant_id.
 */
package com.renteto.parents.api.params;

/**
 * Login by password or by SMS code: the caller sets one of the two.
 */
public class LoginParams extends BaseParams {

    private String phone;
    private String password;
    private String verification_code;

    public static class Builder implements BaseBuilder<LoginParams> {
        private final LoginParams params;

        public Builder() {
            params = new LoginParams();
        }

        public Builder phone(String phone) {
            params.phone = phone;
            return this;
        }

        /**
         * If both credentials are given, the builder stores both; it does not enforce the
         * one-of-two rule.
         */
        public Builder password(String password) {
            params.password = password;
            return this;
        }

        /**
         * Fills verification_code for the SMS path.
         */
        public Builder verificationCode(String verificationCode) {
            params.verification_code = verificationCode;
            return this;
        }

        public LoginParams build() {
            return params;
        }

        @Override
        public LoginParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
