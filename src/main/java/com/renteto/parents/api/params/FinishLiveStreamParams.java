package com.renteto.parents.api.params;

public class FinishLiveStreamParams extends BaseParams {

    public static class Builder implements BaseBuilder<FinishLiveStreamParams> {
        private final FinishLiveStreamParams params;

        public Builder() {
            params = new FinishLiveStreamParams();
        }

        public FinishLiveStreamParams build() {
            return params;
        }

        @Override
        public FinishLiveStreamParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
