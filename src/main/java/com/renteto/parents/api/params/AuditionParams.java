/*
 * Requests an audition of a goods item for a parent's student, with the chosen date and time. The
 * builder creates one instance, and each setter writes one field and returns the builder for
 * chaining. build() or buildWithMerchantId returns that instance without checks.
 */
package com.renteto.parents.api.params;

public class AuditionParams extends BaseParams {
    private String parent_id;
    private String student_id;
    private String goods_id;
    private String open_date;
    private String class_time;

    public static class Builder implements BaseBuilder<AuditionParams> {
        private final AuditionParams params;

        public Builder() {
            params = new AuditionParams();
        }

        public Builder parentId(String value) {
            params.parent_id = value;
            return this;
        }

        public Builder studentId(String value) {
            params.student_id = value;
            return this;
        }

        public Builder goodsId(String value) {
            params.goods_id = value;
            return this;
        }

        /**
         * Date and time are plain strings in whatever format the caller passes, since nothing here
         * parses them.
         */
        public Builder openDate(String value) {
            params.open_date = value;
            return this;
        }

        public Builder classTime(String value) {
            params.class_time = value;
            return this;
        }

        public AuditionParams build() {
            return params;
        }

        @Override
        public AuditionParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
