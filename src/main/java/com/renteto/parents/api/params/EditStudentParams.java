/*
 * Collects the fields for editing one student's record through a fluent builder. Each setter
 * writes one private field of a single instance made in the builder's constructor and returns the
 * builder for chaining. Both build and buildWithMerchantId hand back that same instance;
 * buildWithMerchantId first sets the inherited merchant_id as well.
 */
package com.renteto.parents.api.params;

public class EditStudentParams extends BaseParams {

    private String student_id;
    private String is_default;
    private String name;
    private String telephone;
    private String contacter;
    private String student_school_id;
    private String student_school_name;

    public static class Builder implements BaseBuilder<EditStudentParams> {
        /**
         * There is one instance per builder. Every setter mutates it and both build methods return
         * it, so a setter called after building changes the object already handed out.
         */
        private final EditStudentParams params;

        public Builder() {
            params = new EditStudentParams();
        }

        public Builder studentId(String studentId) {
            params.student_id = studentId;
            return this;
        }

        public Builder isDefault(String isDefault) {
            params.is_default = isDefault;
            return this;
        }

        public Builder name(String name) {
            params.name = name;
            return this;
        }

        public Builder telephone(String telephone) {
            params.telephone = telephone;
            return this;
        }

        public Builder contacter(String contacter) {
            params.contacter = contacter;
            return this;
        }

        public Builder studentSchoolId(String studentSchoolId) {
            params.student_school_id = studentSchoolId;
            return this;
        }

        public Builder studentSchoolName(String studentSchoolName) {
            params.student_school_name = studentSchoolName;
            return this;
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
