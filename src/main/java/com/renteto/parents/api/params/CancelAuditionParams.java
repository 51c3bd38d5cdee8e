/*
 * Identifies the audition to cancel by its id. The builder stores that id in one instance and
 * returns it from build(), or from buildWithMerchantId after adding merchant_id. If no id is
 * given, the field stays null.
 */
package com.renteto.parents.api.params;

public class CancelAuditionParams extends BaseParams {

    private String audition_id;

    public static class Builder implements BaseBuilder<CancelAuditionParams> {
        private final CancelAuditionParams params;

        public Builder() {
            params = new CancelAuditionParams();
        }

        public Builder auditionId(String auditionId) {
            params.audition_id = auditionId;
            return this;
        }

        public CancelAuditionParams build() {
            return params;
        }

        @Override
        public CancelAuditionParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
