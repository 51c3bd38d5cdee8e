package com.renteto.parents.api.response;

import java.io.Serializable;
import java.util.List;

public class ParentCommentsResponse extends BaseResponse {
    public Result result;

    public static class Result {
        public List<ParentComment> data;

        /**
         * Serializable, so a comment can be handed to the screen that opens it.
         */
        public static class ParentComment implements Serializable {
            public String id;
            public String goods_id;
            public String goods_name;
            public String teacher_name;
            public String student_id;
            public String sub_order_id;
            /** Stars as text, for example "4". */
            public String comment_score;
            public String curriculum_evaluation;
            public String modified;
        }
    }
}
