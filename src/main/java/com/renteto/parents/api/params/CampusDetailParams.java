/*
 * Asks for one campus by id. The builder creates the instance, campusId(...) stores the id, and
 * build() returns it unchecked, so an unset id stays null. buildWithMerchantId also sets
 * merchant_id.
 */
package com.renteto.parents.api.params;

public class CampusDetailParams extends BaseParams {
    private String campus_id;

    public static class Builder implements BaseBuilder<CampusDetailParams> {
        private final CampusDetailParams params;

        public Builder() {
            params = new CampusDetailParams();
        }

        public Builder campusId(String value) {
            params.campus_id = value;
            return this;
        }

        public CampusDetailParams build() {
            return params;
        }

        @Override
        public CampusDetailParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
