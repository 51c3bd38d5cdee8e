/*
 * Carries the four values of a shopping-cart detail request in private fields that only the
 * Builder sets. Each setter writes one field and returns the builder, and any field left unset
 * stays null. buildWithMerchantId also fills the merchant_id inherited from BaseParams.
 */
package com.renteto.parents.api.params;

public class ShopCarDetailParams extends BaseParams {

    /**
     * These fields are private and have no getters here, so the Builder is the only code shown
     * that writes them.
     */
    private String parent_id;
    private String app_type;
    private String lng;
    private String lat;

    public static class Builder implements BaseBuilder<ShopCarDetailParams> {
        private final ShopCarDetailParams params;

        public Builder() {
            params = new ShopCarDetailParams();
        }

        public Builder parent_id(String value) {
            params.parent_id = value;
            return this;
        }

        public Builder app_type(String value) {
            params.app_type = value;
            return this;
        }

        public Builder lng(String value) {
            params.lng = value;
            return this;
        }

        public Builder lat(String value) {
            params.lat = value;
            return this;
        }

        /**
         * Returns the shared instance without setting merchant_id.
         */
        public ShopCarDetailParams build() {
            return params;
        }

        @Override
        public ShopCarDetailParams buildWithMerchantId(String clientId) {
            params.merchant_id = clientId;
            return params;
        }
    }
}
