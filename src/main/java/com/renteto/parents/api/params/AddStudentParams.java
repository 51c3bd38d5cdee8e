/*
 * Collects a new child's profile, contact and school details through a chaining builder. One
 * AddStudentParams is created in the builder's constructor, and each setter overwrites one field
 * and returns the builder. Callers can therefore set fields in any order and change them again
 * before sending. build() and buildWithMerchantId return that same object without checking which
 * fields were filled.
 */
package com.renteto.parents.api.params;

/**
 * A new child. AddChildActivity sets each field as it is chosen; avatar is the local path of the picked picture.
 */
public class AddStudentParams extends BaseParams {

    /**
     * Stores the string given, unchanged; nothing here opens or checks the file it points to.
     */
    private String avatar;
    private String name;
    private String sex;
    private String birthday;
    private String relation;
    private String grade;
    private String telephone;
    private String contacter;
    private String student_school_name;
    private String student_school_id;

    public static class Builder implements BaseBuilder<AddStudentParams> {
        private final AddStudentParams params;

        public Builder() {
            params = new AddStudentParams();
        }

        public Builder avatar(String avatar) {
            params.avatar = avatar;
            return this;
        }

        public Builder name(String name) {
            params.name = name;
            return this;
        }

        public Builder sex(String sex) {
            params.sex = sex;
            return this;
        }

        public Builder birthday(String birthday) {
            params.birthday = birthday;
            return this;
        }

        public Builder relation(String relation) {
            params.relation = relation;
            return this;
        }

        public Builder grade(String grade) {
            params.grade = grade;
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

        /**
         * School name and school id are set by separate calls, so nothing here keeps the two
         * consistent with each other.
         */
        public Builder studentSchoolName(String studentSchoolName) {
            params.student_school_name = studentSchoolName;
            return this;
        }

        public Builder studentSchoolId(String studentSchoolId) {
            params.student_school_id = studentSchoolId;
            return this;
        }

        public AddStudentParams build() {
            return params;
        }

        /**
         * Completes the same instance that build() would return, adding merchant_id. The builder
         * keeps its reference, so later setters still change it.
         */
        @Override
        public AddStudentParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
