/*
 * Collects course-list query filters into a conditions map and paging values into a page_infos
 * map, through a fluent Builder whose setters each write one or two keys and return the builder.
 * Both maps are created empty in the Builder constructor, so a built object never holds null maps.
 * A caller chains setters and ends with one of three build methods, which differ only in where a
 * merchant id is recorded.
 */
package com.renteto.parents.api.params;

import com.renteto.parents.api.ApiInitializer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Class Note: 课程列表参数
 */
public class GoodsParams extends BaseParams {
    /**
     * Values are Object rather than String because classTime stores a List<String>, while the
     * other setters store Strings.
     */
    public Map<String, Object> conditions;
    /**
     * Holds curr_page and page_size as decimal strings and is filled only by pageInfo.
     */
    public Map<String, String> page_infos;

    public static class Builder implements BaseBuilder<GoodsParams> {
        /**
         * The single instance that each setter mutates and each build method returns, so setter
         * calls made after building keep changing the object already handed out.
         */
        private final GoodsParams params;

        public Builder() {
            params = new GoodsParams();
            params.conditions = new HashMap<>();
            params.page_infos = new HashMap<>();
        }

        /**
         * As with every setter here, a repeated call replaces the earlier value under the same
         * HashMap key, and a null argument is stored as a null value rather than removing the key.
         */
        public Builder merchantId(String value) {
            params.conditions.put("merchant_id", value);
            return this;
        }

        public Builder campusId(String value) {
            params.conditions.put("campus_id", value);
            return this;
        }

        public Builder studentId(String value) {
            params.conditions.put("student_id", value);
            return this;
        }

        public Builder cityId(String value) {
            params.conditions.put("city_id", value);
            return this;
        }

        /**
         * Writes lng and lat in the same call, so this method always sets the two coordinates as a
         * pair.
         */
        public Builder lngLat(String lng, String lat) {
            params.conditions.put("lng", lng);
            params.conditions.put("lat", lat);
            return this;
        }

        public Builder goodsName(String value) {
            params.conditions.put("goods_name", value);
            return this;
        }

        public Builder nearby(String value) {
            params.conditions.put("nearby", value);
            return this;
        }

        public Builder districtId(String value) {
            params.conditions.put("district_id", value);
            return this;
        }

        public Builder start_date(String value) {
            params.conditions.put("start_date", value);
            return this;
        }

        public Builder category(String value) {
            params.conditions.put("category", value);
            return this;
        }

        public Builder sort(String value) {
            params.conditions.put("sort", value);
            return this;
        }

        public Builder setAudition(String is_audition) {
            params.conditions.put("is_audition", is_audition);
            return this;
        }

        public Builder setTransfer(String is_transfer) {
            params.conditions.put("is_transfer", is_transfer);
            return this;
        }

        public Builder retreatRule(String retreat_rule) {
            params.conditions.put("retreat_rule", retreat_rule);
            return this;
        }

        public Builder setOpenClass(String is_open_class) {
            params.conditions.put("is_open_class", is_open_class);
            return this;
        }

        public Builder continuousSignUp(String continuous_sign_up) {
            params.conditions.put("continuous_sign_up", continuous_sign_up);
            return this;
        }

        public Builder packages(String packages) {
            params.conditions.put("packages", packages);
            return this;
        }

        public Builder classWeek(String classWeek) {
            params.conditions.put("class_week", classWeek);
            return this;
        }

        /**
         * Stores the caller's list object itself, so later changes to that list show up in the
         * conditions.
         */
        public Builder classTime(List<String> classTimes) {
            params.conditions.put("class_time", classTimes);
            return this;
        }

        public Builder priceRegion(String price_region) {
            params.conditions.put("price_region", price_region);
            return this;
        }

        public Builder teacherId(String teacher_id) {
            params.conditions.put("teacher_id", teacher_id);
            return this;
        }

        public Builder discountPlanId(String discount_plan_id) {
            params.conditions.put("discount_plan_id", discount_plan_id);
            return this;
        }

        public Builder privileges(String privileges) {
            params.conditions.put("privileges", privileges);
            return this;
        }

        /**
         * String concatenation turns the ints into text, so pageInfo(2, 20) stores "2" and "20".
         */
        public Builder pageInfo(int currPage, int pageSize) {
            params.page_infos.put("curr_page", currPage + "");
            params.page_infos.put("page_size", pageSize + "");
            return this;
        }

        /**
         * Puts the ApiInitializer client id into conditions under merchant_id, replacing any value
         * set earlier by merchantId.
         */
        public GoodsParams buildWithDefaultMerchantId() {
            params.conditions.put("merchant_id", ApiInitializer.getClientId());
            return params;
        }

        /**
         * Returns the object as built, adding no merchant id beyond what merchantId may already
         * have put in conditions.
         */
        public GoodsParams build() {
            return params;
        }

        /**
         * Sets the merchant_id field inherited from BaseParams and leaves the conditions map
         * untouched, unlike buildWithDefaultMerchantId.
         */
        @Override
        public GoodsParams buildWithMerchantId(String clientId) {
            params.merchant_id = clientId;
            return params;
        }
    }
}
