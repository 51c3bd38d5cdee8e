/*
 * Parameters for a parent's student courses: conditions carries parent_id and an optional status,
 * and page_infos carries the page number and size, both as text. The Builder creates both maps at
 * once, so they are empty rather than null when no setter runs.
 */
package com.renteto.parents.api.params;

import java.util.HashMap;
import java.util.Map;

public class StudentCourseParams extends BaseParams {

    public Map<String, String> conditions;
    public Map<String, String> page_infos;

    public static class Builder implements BaseBuilder<StudentCourseParams> {
        private final StudentCourseParams params;

        public Builder() {
            params = new StudentCourseParams();
            params.conditions = new HashMap<>();
            params.page_infos = new HashMap<>();
        }

        public Builder parentId(String value) {
            params.conditions.put("parent_id", value);
            return this;
        }

        /**
         * If status is never set, the key is left out of conditions entirely rather than mapped to
         * null.
         */
        public Builder status(String value) {
            params.conditions.put("status", value);
            return this;
        }

        public Builder pageInfo(int currPage, int pageSize) {
            params.page_infos.put("curr_page", currPage + "");
            params.page_infos.put("page_size", pageSize + "");
            return this;
        }

        public StudentCourseParams build() {
            return params;
        }

        @Override
        public StudentCourseParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
