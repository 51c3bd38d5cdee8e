/*
 * Asks for a payment's status by a single keyword, set through a chaining builder. build() returns
 * the builder's one instance, and buildWithMerchantId adds merchant_id first. Nothing checks the
 * keyword, so an empty or null one passes as given.
 */
package com.renteto.parents.api.params;

public class CheckPayStatusParams extends BaseParams {
    private String keyword;

    public static class Builder implements BaseBuilder<CheckPayStatusParams> {
        private final CheckPayStatusParams params;

        public Builder() {
            params = new CheckPayStatusParams();
        }

        public Builder keyword(String value) {
            params.keyword = value;
            return this;
        }

        public CheckPayStatusParams build() {
            return params;
        }

        @Override
        public CheckPayStatusParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
