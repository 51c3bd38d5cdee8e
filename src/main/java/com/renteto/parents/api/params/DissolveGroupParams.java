/*
 * Dissolves a chat group, naming the group and a user id. The builder writes user_id and group_id
 * into one instance created in its constructor. It returns that instance from build() or from
 * buildWithMerchantId, which also sets merchant_id. Neither id is validated.
 */
package com.renteto.parents.api.params;

public class DissolveGroupParams extends BaseParams {

    private String user_id;
    private String group_id;

    public static class Builder implements BaseBuilder<DissolveGroupParams> {
        private final DissolveGroupParams params;

        public Builder() {
            params = new DissolveGroupParams();
        }

        public Builder userId(String userId) {
            params.user_id = userId;
            return this;
        }

        public Builder groupId(String groupId) {
            params.group_id = groupId;
            return this;
        }

        public DissolveGroupParams build() {
            return params;
        }

        @Override
        public DissolveGroupParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
