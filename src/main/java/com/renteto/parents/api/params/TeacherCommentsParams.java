package com.renteto.parents.api.params;

public class TeacherCommentsParams extends BaseParams {

    public static class Builder implements BaseBuilder<TeacherCommentsParams> {
        private final TeacherCommentsParams params;

        public Builder() {
            params = new TeacherCommentsParams();
        }

        public TeacherCommentsParams build() {
            return params;
        }

        @Override
        public TeacherCommentsParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
