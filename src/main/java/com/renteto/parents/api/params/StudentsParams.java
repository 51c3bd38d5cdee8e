/*
 * Parameters for listing a parent's students, holding one parent id set through the Builder. build
 * and buildWithMerchantId return the same held instance, and the latter first stores the inherited
 * merchant_id.
 */
package com.renteto.parents.api.params;

public class StudentsParams extends BaseParams {

    private String parent_id;

    public static class Builder implements BaseBuilder<StudentsParams> {
        private final StudentsParams params;

        public Builder() {
            params = new StudentsParams();
        }

        public Builder parentId(String parentId) {
            params.parent_id = parentId;
            return this;
        }

        public StudentsParams build() {
            return params;
        }

        @Override
        public StudentsParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
