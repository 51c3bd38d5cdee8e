/*
 * Parameters for a region search within one city, with a type value passed through as given. The
 * Builder writes into a single instance. buildWithMerchantId adds the inherited merchant_id and
 * returns that instance, while build returns it unchanged.
 */
package com.renteto.parents.api.params;

public class SearchRegionParams extends BaseParams {

    private String city_id;
    private String type;

    public static class Builder implements BaseBuilder<SearchRegionParams> {
        private final SearchRegionParams params;

        public Builder() {
            params = new SearchRegionParams();
        }

        public Builder cityId(String cityId) {
            params.city_id = cityId;
            return this;
        }

        public Builder type(String type) {
            params.type = type;
            return this;
        }

        public SearchRegionParams build() {
            return params;
        }

        @Override
        public SearchRegionParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
