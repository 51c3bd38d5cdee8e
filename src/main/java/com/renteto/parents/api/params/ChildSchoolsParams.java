/*
 * Carries no fields beyond BaseParams. The builder only creates the instance and build() returns
 * it bare. buildWithMerchantId sets merchant_id, the single field this builder ever writes.
 */
package com.renteto.parents.api.params;

public class ChildSchoolsParams extends BaseParams {

    public static class Builder implements BaseBuilder<ChildSchoolsParams> {
        private final ChildSchoolsParams params;

        public Builder() {
            params = new ChildSchoolsParams();
        }

        public ChildSchoolsParams build() {
            return params;
        }

        @Override
        public ChildSchoolsParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
