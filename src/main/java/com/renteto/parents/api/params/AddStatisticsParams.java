/*
 * Builds a visit-statistics request from a parent id and a login flag. The builder fills one
 * instance made in its constructor and returns it from build(), or from buildWithMerchantId after
 * setting merchant_id. No value is checked, so an unset parent id stays null.
 */
package com.renteto.parents.api.params;

/**
 * Opens a visit record; is_login is "1" when logged in, "2" when not.
 */
public class AddStatisticsParams extends BaseParams {

    private String parent_id;
    private String is_login;

    public static class Builder implements BaseBuilder<AddStatisticsParams> {
        private final AddStatisticsParams params;

        public Builder() {
            params = new AddStatisticsParams();
        }

        public Builder parentId(String parentId) {
            params.parent_id = parentId;
            return this;
        }

        public Builder isLogin(String isLogin) {
            params.is_login = isLogin;
            return this;
        }

        public AddStatisticsParams build() {
            return params;
        }

        @Override
        public AddStatisticsParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
