package com.renteto.parents.api.params;

public class TeacherDetailParams extends BaseParams {

    public static class Builder implements BaseBuilder<TeacherDetailParams> {
        private final TeacherDetailParams params;

        public Builder() {
            params = new TeacherDetailParams();
        }

        public TeacherDetailParams build() {
            return params;
        }

        @Override
        public TeacherDetailParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
