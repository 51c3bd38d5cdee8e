/*
 * Campus search parameters built up key by key: each condition setter puts one string into the
 * conditions map, lngLat puts two, and pageInfo fills page_infos. Only the keys whose setters are
 * called appear in conditions, and a repeated call replaces the value. The maps are created in the
 * Builder constructor, so they are never null on a built object.
 */
package com.renteto.parents.api.params;

import java.util.HashMap;
import java.util.Map;

/**
 * Campus search: the search conditions, the location and the page.
 */
public class SearchCampusParams extends BaseParams {
    /**
     * The map is typed with Object values, though every setter shown stores a String.
     */
    public Map<String, Object> conditions;
    public Map<String, String> page_infos;

    public static class Builder implements BaseBuilder<SearchCampusParams> {
        private final SearchCampusParams params;

        public Builder() {
            params = new SearchCampusParams();
            params.conditions = new HashMap<>();
            params.page_infos = new HashMap<>();
        }

        public Builder cityId(String value) {
            params.conditions.put("city_id", value);
            return this;
        }

        public Builder campusName(String value) {
            params.conditions.put("campus_name", value);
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

        public Builder sort(String value) {
            params.conditions.put("sort", value);
            return this;
        }

        /**
         * Both keys are written in one call, so one never holds a newer point than the other. Null
         * arguments still add the keys, mapped to null.
         */
        public Builder lngLat(String lng, String lat) {
            params.conditions.put("lng", lng);
            params.conditions.put("lat", lat);
            return this;
        }

        /**
         * String.valueOf turns pageInfo(2, 20) into "2" and "20".
         */
        public Builder pageInfo(int page, int pageSize) {
            params.page_infos.put("curr_page", String.valueOf(page));
            params.page_infos.put("page_size", String.valueOf(pageSize));
            return this;
        }

        public SearchCampusParams build() {
            return params;
        }

        @Override
        public SearchCampusParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
