/*
 * Parameters naming one group whose users are queried. The Builder fills a single instance. If
 * groupId is never called, group_id stays null. buildWithMerchantId also stamps the inherited
 * merchant_id on the same object it returns.
 */
package com.renteto.parents.api.params;

public class QueryGroupUserParams extends BaseParams {

    private String group_id;

    public static class Builder implements BaseBuilder<QueryGroupUserParams> {
        private final QueryGroupUserParams params;

        public Builder() {
            params = new QueryGroupUserParams();
        }

        public Builder groupId(String groupId) {
            params.group_id = groupId;
            return this;
        }

        public QueryGroupUserParams build() {
            return params;
        }

        @Override
        public QueryGroupUserParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
