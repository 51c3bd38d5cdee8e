/*
 * Carries a user's id, name and avatar for the token request; the chaining builder writes each to
 * a private field.
 */
package com.renteto.parents.api.params;

public class GetRongTokenParams extends BaseParams {

    private String user_id;
    private String user_name;
    private String user_avatar;

    public static class Builder implements BaseBuilder<GetRongTokenParams> {
        private final GetRongTokenParams params;

        public Builder() {
            params = new GetRongTokenParams();
        }

        public Builder userId(String userId) {
            params.user_id = userId;
            return this;
        }

        public Builder userName(String userName) {
            params.user_name = userName;
            return this;
        }

        /**
         * Taken as a string and stored unchanged; the builder neither checks nor formats it.
         */
        public Builder userAvatar(String userAvatar) {
            params.user_avatar = userAvatar;
            return this;
        }

        public GetRongTokenParams build() {
            return params;
        }

        /**
         * Returns the same instance after setting the inherited merchant_id.
         */
        @Override
        public GetRongTokenParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
