/*
 * Carries a plan id and type plus a page number and size for viewing a course plan, all set in one
 * setData call.
 */
package com.renteto.parents.api.params;

import java.util.HashMap;
import java.util.Map;

public class LookCoursePlanParams extends BaseParams {

    private String plan_id;
    private String plan_type;
    public Map<String, String> page_infos;

    public static class Builder implements BaseBuilder<LookCoursePlanParams> {
        private final LookCoursePlanParams params;

        public Builder() {
            params = new LookCoursePlanParams();
        }

        /**
         * Page and size come as text, e.g. "2" and "10".
         */
        public Builder setData(String planId, String planType, String currPage, String pageSize) {
            params.plan_id = planId;
            params.plan_type = planType;
            // The map is made here, not in the constructor. So build without setData leaves
            // page_infos null, and each setData call starts a fresh map.
            params.page_infos = new HashMap<>();
            params.page_infos.put("curr_page", currPage);
            params.page_infos.put("page_size", pageSize);
            return this;
        }

        public LookCoursePlanParams build() {
            return params;
        }

        @Override
        public LookCoursePlanParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
