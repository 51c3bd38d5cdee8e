/*
 * Holds the phone, new password and verification code for a password-recovery request. A chaining
 * builder fills them and returns its one shared instance, either from build or, with merchant_id
 * set, from buildWithMerchantId.
 */
package com.renteto.parents.api.params;

public class FindParentPwdParams extends BaseParams {

    private String phone;
    private String password;
    private String verify_code;

    public static class Builder implements BaseBuilder<FindParentPwdParams> {
        private final FindParentPwdParams params;

        public Builder() {
            params = new FindParentPwdParams();
        }

        public Builder phone(String phone) {
            params.phone = phone;
            return this;
        }

        public Builder password(String password) {
            params.password = password;
            return this;
        }

        /**
         * Stores the value in verify_code; no check on its format or length is made here.
         */
        public Builder verifyCode(String verifyCode) {
            params.verify_code = verifyCode;
            return this;
        }

        public FindParentPwdParams build() {
            return params;
        }

        @Override
        public FindParentPwdParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
