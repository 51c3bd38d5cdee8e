package com.renteto.parents.api.params;

/**
 * update_time is the time of the categories cached on this device; the server answers is_update "1" when they changed.
 */
public class CategoryParams extends BaseParams {

    private String update_time;

    public static class Builder implements BaseBuilder<CategoryParams> {
        private final CategoryParams params;

        public Builder() {
            params = new CategoryParams();
        }

        public Builder updateTime(String updateTime) {
            params.update_time = updateTime;
            return this;
        }

        public CategoryParams build() {
            return params;
        }

        @Override
        public CategoryParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
