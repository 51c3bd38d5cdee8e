package com.renteto.parents.api.params;

public class SearchCampusParams extends BaseParams {

    public static class Builder implements BaseBuilder<SearchCampusParams> {
        private final SearchCampusParams params;

        public Builder() {
            params = new SearchCampusParams();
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
