/*
 * Narrows a campus list by city, district and type, each set through a chaining builder that
 * writes into one instance made in its constructor. Any setter can be skipped, and the matching
 * field then stays null. build() returns the instance as is, and buildWithMerchantId returns it
 * after setting merchant_id.
 */
package com.renteto.parents.api.params;

public class CampusListEasyParams extends BaseParams {

    private String city_id;
    private String district_id;
    private String type;

    public static class Builder implements BaseBuilder<CampusListEasyParams> {
        private final CampusListEasyParams params;

        public Builder() {
            params = new CampusListEasyParams();
        }

        public Builder cityId(String cityId) {
            params.city_id = cityId;
            return this;
        }

        public Builder districtId(String districtId) {
            params.district_id = districtId;
            return this;
        }

        public Builder type(String type) {
            params.type = type;
            return this;
        }

        public CampusListEasyParams build() {
            return params;
        }

        @Override
        public CampusListEasyParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
