package com.renteto.parents.api.params;

public class TimeTableOpenDateParams extends BaseParams {

    public static class Builder implements BaseBuilder<TimeTableOpenDateParams> {
        private final TimeTableOpenDateParams params;

        public Builder() {
            params = new TimeTableOpenDateParams();
        }

        public TimeTableOpenDateParams build() {
            return params;
        }

        @Override
        public TimeTableOpenDateParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
