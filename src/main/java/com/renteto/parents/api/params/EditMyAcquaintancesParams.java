/*
 * Carries a remark name and a delete flag for one user as seen from another. A chaining builder
 * writes each field into one instance and returns it from build() or buildWithMerchantId, and any
 * field left unset stays null.
 */
package com.renteto.parents.api.params;

public class EditMyAcquaintancesParams extends BaseParams {

    private String from_user_id;
    private String to_user_id;
    private String to_user_remark_name;
    private String is_delete;

    public static class Builder implements BaseBuilder<EditMyAcquaintancesParams> {
        private final EditMyAcquaintancesParams params;

        public Builder() {
            params = new EditMyAcquaintancesParams();
        }

        public Builder fromUserId(String fromUserId) {
            params.from_user_id = fromUserId;
            return this;
        }

        public Builder toUserId(String toUserId) {
            params.to_user_id = toUserId;
            return this;
        }

        public Builder toUserRemarkName(String toUserRemarkName) {
            params.to_user_remark_name = toUserRemarkName;
            return this;
        }

        /**
         * Unlike the other setters, this one keeps the field's snake_case name. It still writes
         * is_delete and returns the builder. Any string is accepted, since no flag values are
         * checked.
         */
        public Builder is_delete(String is_delete) {
            params.is_delete = is_delete;
            return this;
        }

        public EditMyAcquaintancesParams build() {
            return params;
        }

        @Override
        public EditMyAcquaintancesParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
