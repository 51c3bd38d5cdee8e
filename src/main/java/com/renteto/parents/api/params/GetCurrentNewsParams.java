/*
 * Carries a page size and a usable flag for fetching current news, both as strings set through the
 * chaining builder.
 */
package com.renteto.parents.api.params;

public class GetCurrentNewsParams extends BaseParams {

    private String page_size;
    private String is_usable;

    public static class Builder implements BaseBuilder<GetCurrentNewsParams> {
        private final GetCurrentNewsParams params;

        public Builder() {
            params = new GetCurrentNewsParams();
        }

        /**
         * Kept as text, so a caller passes e.g. "5" rather than 5; nothing here parses or bounds
         * it.
         */
        public Builder pageSize(String pageSize) {
            params.page_size = pageSize;
            return this;
        }

        public Builder isUsable(String isUsable) {
            params.is_usable = isUsable;
            return this;
        }

        public GetCurrentNewsParams build() {
            return params;
        }

        @Override
        public GetCurrentNewsParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
