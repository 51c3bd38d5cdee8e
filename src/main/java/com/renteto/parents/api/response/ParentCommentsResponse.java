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
        }
    }
}
