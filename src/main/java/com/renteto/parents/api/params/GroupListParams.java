/*
 * Carries the user id for a group list request, set through a chaining builder over one instance.
 */
package com.renteto.parents.api.params;

public class GroupListParams extends BaseParams {

    private String user_id;

    public static class Builder implements BaseBuilder<GroupListParams> {
        private final GroupListParams params;

        public Builder() {
            params = new GroupListParams();
        }

        public Builder userId(String userId) {
            params.user_id = userId;
            return this;
        }

        public GroupListParams build() {
            return params;
        }

        /**
         * Sets the inherited merchant_id on that instance and returns it.
         */
        @Override
        public GroupListParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
