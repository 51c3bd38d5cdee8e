/*
 * Stand-in for Udesk's chat configuration (cn.udesk.config.UdeskConfig): the customer's fields and
 * avatar that a chat session is opened with, built through UdeskConfig.Builder.
 */
package cn.udesk.config;

import java.util.Map;

public class UdeskConfig {
    public Map<String, String> defualtUserInfo;
    public Map<String, String> updateDefualtUserInfo;
    public String customerUrl;

    public static class Builder {
        private Map<String, String> defualtUserInfo;
        private Map<String, String> updateDefualtUserInfo;
        private String customerUrl;

        public Builder setDefualtUserInfo(Map<String, String> userInfo) {
            this.defualtUserInfo = userInfo;
            return this;
        }

        public Builder setUpdateDefualtUserInfo(Map<String, String> userInfo) {
            this.updateDefualtUserInfo = userInfo;
            return this;
        }

        public Builder setCustomerUrl(String url) {
            this.customerUrl = url;
            return this;
        }

        public UdeskConfig build() {
            UdeskConfig config = new UdeskConfig();
            config.defualtUserInfo = defualtUserInfo;
            config.updateDefualtUserInfo = updateDefualtUserInfo;
            config.customerUrl = customerUrl;
            return config;
        }
    }
}
