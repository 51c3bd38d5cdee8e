/*
 * Teacher remarks for the parent: result.data lists each remark with the teacher's name and photo,
 * the student, the course, the text and when it was modified.
 */
package com.renteto.parents.api.response;

import java.util.List;

public class TeacherCommentsResponse extends BaseResponse {
    public Result result;

    public static class Result {
        public List<TeacherComment> data;

        public static class TeacherComment {
            public String teacher_name;
            public String teacher_photo;
            public String student_name;
            public String goods_name;
            public String content;
            public String modified;
        }
    }
}
