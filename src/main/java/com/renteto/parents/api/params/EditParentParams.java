/*
 * Updates a parent's profile (phone, name and user name), keyed by parent id. Each builder setter
 * overwrites one field of the single instance made in the constructor and returns the builder.
 * build() or buildWithMerchantId returns that instance, with any field never set left null.
 */
package com.renteto.parents.api.params;

public class EditParentParams extends BaseParams {

    private String parent_id;
    private String phone;
    private String name;
    private String user_name;

    public static class Builder implements BaseBuilder<EditParentParams> {
        private final EditParentParams params;

        public Builder() {
            params = new EditParentParams();
        }

        public Builder parentId(String parentId) {
            params.parent_id = parentId;
            return this;
        }

        public Builder phone(String phone) {
            params.phone = phone;
            return this;
        }

        public Builder name(String name) {
            params.name = name;
            return this;
        }

        /**
         * user_name and name are separate fields with separate setters; setting one does not fill
         * the other.
         */
        public Builder userName(String userName) {
            params.user_name = userName;
            return this;
        }

        public EditParentParams build() {
            return params;
        }

        @Override
        public EditParentParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
