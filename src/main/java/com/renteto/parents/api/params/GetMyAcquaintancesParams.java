/*
 * Carries the user id for listing a user's acquaintances, set through a chaining builder that
 * returns its single instance.
 */
package com.renteto.parents.api.params;

public class GetMyAcquaintancesParams extends BaseParams {

    private String user_id;

    public static class Builder implements BaseBuilder<GetMyAcquaintancesParams> {
        private final GetMyAcquaintancesParams params;

        public Builder() {
            params = new GetMyAcquaintancesParams();
        }

        public Builder userId(String userId) {
            params.user_id = userId;
            return this;
        }

        public GetMyAcquaintancesParams build() {
            return params;
        }

        /**
         * Adds merchant_id to that instance; build alone leaves merchant_id untouched.
         */
        @Override
        public GetMyAcquaintancesParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
