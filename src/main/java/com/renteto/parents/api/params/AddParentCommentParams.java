/*
 * Carries a parent's score and written evaluation, tied to a student, a goods item and a
 * sub-order, and is built through a chaining builder. The builder owns a single instance made in
 * its constructor. Each setter overwrites one field, so a repeated call keeps the last value, null
 * included. build() returns that instance unchecked.
 */
package com.renteto.parents.api.params;

public class AddParentCommentParams extends BaseParams {

    private String parent_id;
    private String student_id;
    private String goods_id;
    private String sub_order_id;
    private String comment_score;
    private String curriculum_evaluation;

    public static class Builder implements BaseBuilder<AddParentCommentParams> {
        private final AddParentCommentParams params;

        public Builder() {
            params = new AddParentCommentParams();
        }

        public Builder parentId(String parentId) {
            params.parent_id = parentId;
            return this;
        }

        public Builder studentId(String studentId) {
            params.student_id = studentId;
            return this;
        }

        public Builder goodsId(String goodsId) {
            params.goods_id = goodsId;
            return this;
        }

        public Builder subOrderId(String subOrderId) {
            params.sub_order_id = subOrderId;
            return this;
        }

        /**
         * The score is kept as a string exactly as given; no range or number format is enforced
         * here.
         */
        public Builder commentScore(String commentScore) {
            params.comment_score = commentScore;
            return this;
        }

        public Builder curriculumEvaluation(String curriculumEvaluation) {
            params.curriculum_evaluation = curriculumEvaluation;
            return this;
        }

        public AddParentCommentParams build() {
            return params;
        }

        /**
         * Reuses the builder's instance, so any setter called afterwards still changes the
         * returned params.
         */
        @Override
        public AddParentCommentParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
