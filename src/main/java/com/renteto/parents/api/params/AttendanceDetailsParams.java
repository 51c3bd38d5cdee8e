/*
 * Names the student and the goods item whose attendance details are asked for, filled through a
 * chaining builder. The builder makes one instance in its constructor and the setters write into
 * it. build() returns it with any unset id left null.
 */
package com.renteto.parents.api.params;

public class AttendanceDetailsParams extends BaseParams {

    private String student_id;
    private String goods_id;

    public static class Builder implements BaseBuilder<AttendanceDetailsParams> {
        private final AttendanceDetailsParams params;

        public Builder() {
            params = new AttendanceDetailsParams();
        }

        public Builder studentId(String studentId) {
            params.student_id = studentId;
            return this;
        }

        public Builder goodsId(String goodsId) {
            params.goods_id = goodsId;
            return this;
        }

        public AttendanceDetailsParams build() {
            return params;
        }

        /**
         * Sets merchant_id on the builder's one instance and returns it, which is the same object
         * build() gives.
         */
        @Override
        public AttendanceDetailsParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
