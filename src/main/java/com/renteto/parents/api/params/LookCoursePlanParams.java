package com.renteto.parents.api.params;

public class LookCoursePlanParams extends BaseParams {

    private String plan_id;
    private String plan_type;

    public static class Builder implements BaseBuilder<LookCoursePlanParams> {
        private final LookCoursePlanParams params;

        public Builder() {
            params = new LookCoursePlanParams();
        }

        public Builder setData(String planId, String planType) {
            params.plan_id = planId;
            params.plan_type = planType;
            return this;
        }

        public LookCoursePlanParams build() {
            return params;
        }

        @Override
        public LookCoursePlanParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
