/*
 * Carries one allied-school flag for a configuration request. The flag is set through a chaining
 * builder whose single instance is returned by build() or, with merchant_id added, by
 * buildWithMerchantId.
 */
package com.renteto.parents.api.params;

public class AppConfigParams extends BaseParams {

    private String is_allied_school;

    public static class Builder implements BaseBuilder<AppConfigParams> {
        private final AppConfigParams params;

        public Builder() {
            params = new AppConfigParams();
        }

        /**
         * The flag is stored as whatever string is given; no fixed values are checked.
         */
        public Builder isAlliedSchool(String isAlliedSchool) {
            params.is_allied_school = isAlliedSchool;
            return this;
        }

        public AppConfigParams build() {
            return params;
        }

        @Override
        public AppConfigParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
