package com.renteto.parents.api.params;

public class StudentCourseParams extends BaseParams {

    public static class Builder implements BaseBuilder<StudentCourseParams> {
        private final StudentCourseParams params;

        public Builder() {
            params = new StudentCourseParams();
        }

        public StudentCourseParams build() {
            return params;
        }

        @Override
        public StudentCourseParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
