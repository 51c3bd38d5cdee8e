/*
 * Holds the category, district, campus and city ids that filter a goods-teacher list. Each builder
 * setter fills one of these private fields and returns the builder.
 */
package com.renteto.parents.api.params;

public class GoodsTeacherListParams extends BaseParams {

    private String category_id;
    private String district_id;
    private String campus_id;
    private String city_id;

    public static class Builder implements BaseBuilder<GoodsTeacherListParams> {
        private final GoodsTeacherListParams params;

        public Builder() {
            params = new GoodsTeacherListParams();
        }

        public Builder categoryId(String categoryId) {
            params.category_id = categoryId;
            return this;
        }

        public Builder districtId(String districtId) {
            params.district_id = districtId;
            return this;
        }

        public Builder campusId(String campusId) {
            params.campus_id = campusId;
            return this;
        }

        public Builder cityId(String cityId) {
            params.city_id = cityId;
            return this;
        }

        /**
         * Returns the shared instance. Filters not set stay null, and any combination of them may
         * be set.
         */
        public GoodsTeacherListParams build() {
            return params;
        }

        /**
         * Like build, but first writes the inherited merchant_id.
         */
        @Override
        public GoodsTeacherListParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
