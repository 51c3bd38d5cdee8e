/*
 * Teacher list parameters, assembled as a map of optional conditions plus a paging map. Each
 * condition setter adds one key to conditions, so only the filters actually called reach the built
 * object, and calling a setter twice keeps the second value. pageInfo fills page_infos with text.
 * The maps are created with the Builder, and build and buildWithMerchantId hand out that one
 * instance.
 */
package com.renteto.parents.api.params;

import java.util.HashMap;
import java.util.Map;

/**
 * Teacher list: the search conditions and the page.
 */
public class TeachersParams extends BaseParams {
    /**
     * Values are typed as Object, though each setter shown puts a String.
     */
    public Map<String, Object> conditions;
    public Map<String, String> page_infos;

    public static class Builder implements BaseBuilder<TeachersParams> {
        private final TeachersParams params;

        public Builder() {
            params = new TeachersParams();
            params.conditions = new HashMap<>();
            params.page_infos = new HashMap<>();
        }

        public Builder cityId(String value) {
            params.conditions.put("city_id", value);
            return this;
        }

        public Builder teacherName(String value) {
            params.conditions.put("teacher_name", value);
            return this;
        }

        public Builder categoryId(String value) {
            params.conditions.put("category_id", value);
            return this;
        }

        public Builder districtId(String value) {
            params.conditions.put("district_id", value);
            return this;
        }

        public Builder nearby(String value) {
            params.conditions.put("nearby", value);
            return this;
        }

        public Builder campusId(String value) {
            params.conditions.put("campus_id", value);
            return this;
        }

        /**
         * The flag is kept as the string given, with no conversion, so any value the caller passes
         * is stored.
         */
        public Builder isExcellent(String value) {
            params.conditions.put("is_excellent", value);
            return this;
        }

        /**
         * pageInfo(1, 10) stores "1" and "10" under curr_page and page_size.
         */
        public Builder pageInfo(int page, int pageSize) {
            params.page_infos.put("curr_page", String.valueOf(page));
            params.page_infos.put("page_size", String.valueOf(pageSize));
            return this;
        }

        public TeachersParams build() {
            return params;
        }

        @Override
        public TeachersParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
