/*
 * Parameters for one parent's details, filled by a chained Builder that writes straight into a
 * single instance. buildWithMerchantId sets the inherited merchant_id before returning it, while
 * build returns it without touching merchant_id.
 */
package com.renteto.parents.api.params;

public class ParentDetailParams extends BaseParams {

    private String parent_id;
    private String phone;

    public static class Builder implements BaseBuilder<ParentDetailParams> {
        private final ParentDetailParams params;

        public Builder() {
            params = new ParentDetailParams();
        }

        /**
         * Setters can be called in any order, and a repeated call keeps the last value.
         */
        public Builder parentId(String parentId) {
            params.parent_id = parentId;
            return this;
        }

        public Builder phone(String phone) {
            params.phone = phone;
            return this;
        }

        public ParentDetailParams build() {
            return params;
        }

        @Override
        public ParentDetailParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
