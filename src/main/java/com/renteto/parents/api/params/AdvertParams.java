/*
 * Builds an advert request from a width and a height, chained through a builder that writes into
 * one instance and returns it from build() or buildWithMerchantId.
 */
package com.renteto.parents.api.params;

/**
 * Start-up advert for a screen of this size, both sizes as decimal strings.
 */
public class AdvertParams extends BaseParams {

    private String width;
    private String height;

    public static class Builder implements BaseBuilder<AdvertParams> {
        private final AdvertParams params;

        public Builder() {
            params = new AdvertParams();
        }

        public Builder width(String width) {
            params.width = width;
            return this;
        }

        /**
         * This setter, heigth, is the one that fills the height field; no other method writes it.
         */
        public Builder heigth(String heigth) {
            params.height = heigth;
            return this;
        }

        public AdvertParams build() {
            return params;
        }

        @Override
        public AdvertParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
