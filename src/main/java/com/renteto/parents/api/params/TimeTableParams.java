/*
 * Parameters for the timetable of one date, given as text and stored unchecked by the Builder. The
 * built object is the Builder's single instance, and buildWithMerchantId also fills in the
 * inherited merchant_id.
 */
package com.renteto.parents.api.params;

public class TimeTableParams extends BaseParams {
    private String date;

    public static class Builder implements BaseBuilder<TimeTableParams> {
        private final TimeTableParams params;

        public Builder() {
            params = new TimeTableParams();
        }

        public Builder date(String value) {
            params.date = value;
            return this;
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
