/*
 * Builds a paged query for finished live streams. Filters go into the conditions map and paging
 * goes into page_infos. The builder's constructor creates both maps empty, so setData can put into
 * them at once.
 */
package com.renteto.parents.api.params;

import java.util.HashMap;
import java.util.Map;

public class FinishLiveStreamParams extends BaseParams {

    public Map<String, String> conditions;
    public Map<String, String> page_infos;
    public static class Builder implements BaseBuilder<FinishLiveStreamParams> {
        private final FinishLiveStreamParams params;

        public Builder() {
            params = new FinishLiveStreamParams();
            params.conditions = new HashMap<>();
            params.page_infos = new HashMap<>();
        }

        /**
         * Page and size come as text, e.g. "2" and "10".
         */
        public Builder setData(String parentId, String merchantId, String type, String currPage, String pageSize) {
            params.conditions.put("parent_id", parentId);
            // The merchant id is written here as a filter key. This is separate from the
            // merchant_id that buildWithMerchantId sets, and the two are not linked.
            params.conditions.put("merchant_id", merchantId);
            params.conditions.put("type", type);
            params.page_infos.put("curr_page", currPage);
            params.page_infos.put("page_size", pageSize);
            return this;
        }

        public FinishLiveStreamParams build() {
            return params;
        }

        @Override
        public FinishLiveStreamParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
