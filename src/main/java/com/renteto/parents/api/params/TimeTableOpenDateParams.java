/*
 * Parameters carrying a single month value as text, with no format check, set through the Builder.
 * buildWithMerchantId stores the inherited merchant_id and returns the instance that build would
 * return.
 */
package com.renteto.parents.api.params;

public class TimeTableOpenDateParams extends BaseParams {
    private String month;

    public static class Builder implements BaseBuilder<TimeTableOpenDateParams> {
        private final TimeTableOpenDateParams params;

        public Builder() {
            params = new TimeTableOpenDateParams();
        }

        public Builder month(String value) {
            params.month = value;
            return this;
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
