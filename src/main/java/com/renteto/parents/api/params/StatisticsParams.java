/*
 * Parameters for a statistics report: which parent it is, and the system version, ip and platform
 * it came from. The Builder has one setter per field, each storing its argument unchecked and
 * returning the builder for chaining. Unset fields stay null. build and buildWithMerchantId return
 * the same instance, and the latter also writes the inherited merchant_id.
 */
package com.renteto.parents.api.params;

public class StatisticsParams extends BaseParams {

    private String parent_id;
    private String phone;
    private String system_version;
    private String ip;
    private String platform_id;

    public static class Builder implements BaseBuilder<StatisticsParams> {
        private final StatisticsParams params;

        public Builder() {
            params = new StatisticsParams();
        }

        public Builder parentId(String parentId) {
            params.parent_id = parentId;
            return this;
        }

        public Builder phone(String phone) {
            params.phone = phone;
            return this;
        }

        public Builder systemVersion(String systemVersion) {
            params.system_version = systemVersion;
            return this;
        }

        /**
         * The ip is kept as the text given, and no format is checked.
         */
        public Builder ip(String ip) {
            params.ip = ip;
            return this;
        }

        public Builder platformId(String platformId) {
            params.platform_id = platformId;
            return this;
        }

        public StatisticsParams build() {
            return params;
        }

        @Override
        public StatisticsParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
