/*
 * Changes an existing comment, found by comment_id, to a new score and evaluation text. The
 * builder fills one instance made in its constructor, and a setter left uncalled leaves its field
 * null. build() or buildWithMerchantId returns the instance as it stands.
 */
package com.renteto.parents.api.params;

public class EditParentCommentParams extends BaseParams {

    private String comment_id;
    private String comment_score;
    private String curriculum_evaluation;

    public static class Builder implements BaseBuilder<EditParentCommentParams> {
        private final EditParentCommentParams params;

        public Builder() {
            params = new EditParentCommentParams();
        }

        public Builder commentId(String commentId) {
            params.comment_id = commentId;
            return this;
        }

        /**
         * The score is a string, not a number, and no range is enforced here.
         */
        public Builder commentScore(String commentScore) {
            params.comment_score = commentScore;
            return this;
        }

        public Builder curriculumEvaluation(String curriculumEvaluation) {
            params.curriculum_evaluation = curriculumEvaluation;
            return this;
        }

        public EditParentCommentParams build() {
            return params;
        }

        @Override
        public EditParentCommentParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
