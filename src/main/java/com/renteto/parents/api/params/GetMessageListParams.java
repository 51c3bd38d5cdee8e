/*
 * Builds a paged message-list query. pageInfo and getMessage fill two maps created in the
 * builder's constructor, so they can be called in either order. A repeated call replaces the
 * values under the same keys.
 */
package com.renteto.parents.api.params;

import java.util.HashMap;
import java.util.Map;

public class GetMessageListParams extends BaseParams {

    public Map<String, String> conditions;
    public Map<String, String> page_infos;

    public static class Builder implements BaseBuilder<GetMessageListParams> {
        private final GetMessageListParams params;

        public Builder() {
            params = new GetMessageListParams();
            params.conditions = new HashMap<>();
            params.page_infos = new HashMap<>();
        }

        public Builder pageInfo(int currPage, int pageSize) {
            // Ints become text by concatenation, e.g. currPage 2 and pageSize 20 give "2" and
            // "20". There is no range check, so 0 or negatives pass through as "0" or "-1".
            params.page_infos.put("curr_page", currPage + "");
            params.page_infos.put("page_size", pageSize + "");
            return this;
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

        public GetMessageListParams build() {
            return params;
        }

        @Override
        public GetMessageListParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
