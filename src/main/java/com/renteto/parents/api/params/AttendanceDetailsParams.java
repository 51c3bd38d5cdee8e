package com.renteto.parents.api.params;

public class AttendanceDetailsParams extends BaseParams {

    public static class Builder implements BaseBuilder<AttendanceDetailsParams> {
        private final AttendanceDetailsParams params;

        public Builder() {
            params = new AttendanceDetailsParams();
        }

        public AttendanceDetailsParams build() {
            return params;
        }

        @Override
        public AttendanceDetailsParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
