package com.renteto.parents.api.response;

import java.util.List;

public class TeacherCommentsResponse extends BaseResponse {
    public Result result;

    public static class Result {
        public List<TeacherComment> data;

        public static class TeacherComment {
        }
    }
}
