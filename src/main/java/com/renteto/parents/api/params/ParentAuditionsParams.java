/*
 * Carries the parent id for listing that parent's auditions, set by a chaining builder.
 */
package com.renteto.parents.api.params;

public class ParentAuditionsParams extends BaseParams {

    private String parent_id;

    public static class Builder implements BaseBuilder<ParentAuditionsParams> {
        private final ParentAuditionsParams params;

        public Builder() {
            params = new ParentAuditionsParams();
        }

        /**
         * A later call replaces the earlier id.
         */
        public Builder parentId(String parentId) {
            params.parent_id = parentId;
            return this;
        }

        public ParentAuditionsParams build() {
            return params;
        }

        /**
         * Sets the inherited merchant_id, then returns the same instance.
         */
        @Override
        public ParentAuditionsParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
