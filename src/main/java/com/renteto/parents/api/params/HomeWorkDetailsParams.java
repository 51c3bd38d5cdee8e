/*
 * Carries the homework id for a homework-details request, written by a chaining builder into one
 * instance.
 */
package com.renteto.parents.api.params;

public class HomeWorkDetailsParams extends BaseParams {

    private String homework_id;

    public static class Builder implements BaseBuilder<HomeWorkDetailsParams> {
        private final HomeWorkDetailsParams params;

        public Builder() {
            params = new HomeWorkDetailsParams();
        }

        public Builder homeworkId(String homeworkId) {
            params.homework_id = homeworkId;
            return this;
        }

        /**
         * Returns that instance as is; without a homeworkId call, its homework_id is null.
         */
        public HomeWorkDetailsParams build() {
            return params;
        }

        @Override
        public HomeWorkDetailsParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
