/*
 * Holds the id of a statistics record and its end_time for an update request, filled through a
 * chained Builder that mutates one instance. build returns that instance unchanged, and
 * buildWithMerchantId also sets the merchant_id inherited from BaseParams.
 */
package com.renteto.parents.api.params;

public class UpdateStatisticsParams extends BaseParams {

    private String id;
    private String end_time;

    public static class Builder implements BaseBuilder<UpdateStatisticsParams> {
        private final UpdateStatisticsParams params;

        public Builder() {
            params = new UpdateStatisticsParams();
        }

        public Builder id(String id) {
            params.id = id;
            return this;
        }

        /**
         * The camelCase argument is stored in the snake_case field end_time.
         */
        public Builder endTime(String endTime) {
            params.end_time = endTime;
            return this;
        }

        public UpdateStatisticsParams build() {
            return params;
        }

        @Override
        public UpdateStatisticsParams buildWithMerchantId(String clientId) {
            params.merchant_id = clientId;
            return params;
        }
    }
}
