package com.renteto.parents.api.params;

public class EditStudentParams extends BaseParams {

    public static class Builder implements BaseBuilder<EditStudentParams> {
        private final EditStudentParams params;

        public Builder() {
            params = new EditStudentParams();
        }

        public EditStudentParams build() {
            return params;
        }

        @Override
        public EditStudentParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
