/*
 * Asks for a message count, filtered by user, app type and app key like the message list. There is
 * no paging here, so only a conditions map exists.
 */
package com.renteto.parents.api.params;

import java.util.HashMap;
import java.util.Map;

public class GetMessageNumParams extends BaseParams {

    public Map<String, String> conditions;
    public static class Builder implements BaseBuilder<GetMessageNumParams> {
        private final GetMessageNumParams params;

        public Builder() {
            params = new GetMessageNumParams();
            // The map is made here rather than in getMessage, so build without getMessage returns
            // an empty map, not null.
            params.conditions = new HashMap<>();
        }

        /**
         * Whose messages: the user id, the app type ("1" parents) and the app key.
         */
        public Builder getMessage(String userId, String appType, String appKey) {
            params.conditions.put("user_id", userId);
            params.conditions.put("app_type", appType);
            params.conditions.put("app_key", appKey);
            return this;
        }

        public GetMessageNumParams build() {
            return params;
        }

        @Override
        public GetMessageNumParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
