/*
 * Asks for a parent's homework list, limited by status. The builder fills one instance made in its
 * constructor. parentId and status each overwrite one field and return the builder, and build() or
 * buildWithMerchantId returns that instance with any unset field null.
 */
package com.renteto.parents.api.params;

public class ChildWorkParams extends BaseParams {

    private String parent_id;
    private String status;

    public static class Builder implements BaseBuilder<ChildWorkParams> {
        private final ChildWorkParams params;

        public Builder() {
            params = new ChildWorkParams();
        }

        public Builder parentId(String parentId) {
            params.parent_id = parentId;
            return this;
        }

        /**
         * The homework's state the list is limited to; "0" for all of it.
         */
        public Builder status(String status) {
            params.status = status;
            return this;
        }

        public ChildWorkParams build() {
            return params;
        }

        @Override
        public ChildWorkParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
