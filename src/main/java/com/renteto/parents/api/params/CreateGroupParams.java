/*
 * Describes a new group: a user's id, name, type and avatar, the group's type and name, and its
 * member data. A chaining builder writes each field into one instance created in its constructor.
 * It returns that instance from build() or, after setting merchant_id, from buildWithMerchantId.
 */
package com.renteto.parents.api.params;

/**
 * user_info carries the chosen members as one string.
 */
public class CreateGroupParams extends BaseParams {

    private String user_id;
    private String user_name;
    private String user_type;
    private String user_avatar;
    private String type;
    private String group_name;
    /**
     * The string's format is left to the caller: the builder neither splits nor validates it, so
     * an empty string goes out as is.
     */
    private String user_info;

    public static class Builder implements BaseBuilder<CreateGroupParams> {
        private final CreateGroupParams params;

        public Builder() {
            params = new CreateGroupParams();
        }

        public Builder userId(String userId) {
            params.user_id = userId;
            return this;
        }

        public Builder userName(String userName) {
            params.user_name = userName;
            return this;
        }

        public Builder userType(String userType) {
            params.user_type = userType;
            return this;
        }

        public Builder userAvatar(String userAvatar) {
            params.user_avatar = userAvatar;
            return this;
        }

        /**
         * type and user_type are separate fields set by separate methods; setting one leaves the
         * other untouched.
         */
        public Builder type(String type) {
            params.type = type;
            return this;
        }

        public Builder groupName(String groupName) {
            params.group_name = groupName;
            return this;
        }

        public Builder userInfo(String userInfo) {
            params.user_info = userInfo;
            return this;
        }

        public CreateGroupParams build() {
            return params;
        }

        @Override
        public CreateGroupParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
