/*
 * A teacher's profile: photo, name, sex, seniority and intro, plus course and student totals and a
 * good comment rate, all as text.
 */
package com.renteto.parents.api.response;

public class TeacherDetailResponse extends BaseResponse {
    public Result result;

    /**
     * sex "1" is male and "2" female.
     */
    public static class Result {
        public String photo;
        public String realname;
        public String sex;
        public String seniority;
        public String intro;
        public String goods_total;
        public String student_total;
        public String good_comment_rate;
    }
}
