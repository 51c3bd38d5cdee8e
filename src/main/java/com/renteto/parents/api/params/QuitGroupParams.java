/*
 * Parameters for leaving a group: the group, user and member-row ids, set through a chained
 * Builder. Each setter overwrites its field, and no setter checks its value or that the others
 * were given. buildWithMerchantId writes merchant_id and returns the same instance that build
 * would.
 */
package com.renteto.parents.api.params;

/**
 * id is the member row of this user in the group.
 */
public class QuitGroupParams extends BaseParams {

    private String group_id;
    private String user_id;
    private String id;

    public static class Builder implements BaseBuilder<QuitGroupParams> {
        private final QuitGroupParams params;

        public Builder() {
            params = new QuitGroupParams();
        }

        public Builder groupId(String groupId) {
            params.group_id = groupId;
            return this;
        }

        public Builder userId(String userId) {
            params.user_id = userId;
            return this;
        }

        public Builder id(String id) {
            params.id = id;
            return this;
        }

        public QuitGroupParams build() {
            return params;
        }

        @Override
        public QuitGroupParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
