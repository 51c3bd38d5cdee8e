/*
 * One page of course comments under result.data, with total held as text. Each comment carries the
 * commenter's avatar and phone, the modified time, a score and the written evaluation.
 */
package com.renteto.parents.api.response;

import java.util.List;

public class GoodsCommentsResponse extends BaseResponse {
    public Result result;

    public static class Result {
        public String total;
        public List<GoodsComment> data;

        /**
         * comment_score is a decimal number as text, for example "4.5".
         */
        public static class GoodsComment {
            public String avatar;
            public String phone;
            public String modified;
            public String comment_score;
            public String curriculum_evaluation;
        }
    }
}
