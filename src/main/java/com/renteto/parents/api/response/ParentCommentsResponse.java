package com.renteto.parents.api.response;

import java.util.List;

public class ParentCommentsResponse extends BaseResponse {
    public Result result;

    public static class Result {
        public List<ParentComment> data;

        public static class ParentComment {
        }
    }
}
