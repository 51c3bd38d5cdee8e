/*
 * Names the parent and student whose home test report is asked for. The builder sets these two
 * fields on one instance and returns it, optionally stamped with merchant_id.
 */
package com.renteto.parents.api.params;

public class GetHomeTestReportParams extends BaseParams {

    private String parent_id;
    private String student_id;

    public static class Builder implements BaseBuilder<GetHomeTestReportParams> {
        private final GetHomeTestReportParams params;

        public Builder() {
            params = new GetHomeTestReportParams();
        }

        public Builder parentId(String parentId) {
            params.parent_id = parentId;
            return this;
        }

        public Builder studentId(String studentId) {
            params.student_id = studentId;
            return this;
        }

        public GetHomeTestReportParams build() {
            return params;
        }

        /**
         * Sets merchant_id on the same instance that any earlier build call returned, then returns
         * it again.
         */
        @Override
        public GetHomeTestReportParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
