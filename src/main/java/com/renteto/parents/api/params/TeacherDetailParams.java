/*
 * Parameters for one teacher's details, with a campus id given alongside the teacher id. Both
 * setters store their argument as is and return the builder. buildWithMerchantId stamps the
 * inherited merchant_id on the same instance that build would return.
 */
package com.renteto.parents.api.params;

public class TeacherDetailParams extends BaseParams {
    private String teacher_id;
    private String campus_id;

    public static class Builder implements BaseBuilder<TeacherDetailParams> {
        private final TeacherDetailParams params;

        public Builder() {
            params = new TeacherDetailParams();
        }

        public Builder teacherId(String value) {
            params.teacher_id = value;
            return this;
        }

        public Builder campusId(String value) {
            params.campus_id = value;
            return this;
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
