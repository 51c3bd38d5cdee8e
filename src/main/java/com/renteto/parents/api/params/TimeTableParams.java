package com.renteto.parents.api.params;

public class TimeTableParams extends BaseParams {

    public static class Builder implements BaseBuilder<TimeTableParams> {
        private final TimeTableParams params;

        public Builder() {
            params = new TimeTableParams();
        }

        public TimeTableParams build() {
            return params;
        }

        @Override
        public TimeTableParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
