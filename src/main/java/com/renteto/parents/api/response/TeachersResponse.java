/*
 * Holds one page of teachers; each Teacher is a set of text fields plus two string lists of
 * labels, and total and total_page are ints for paging.
 */
package com.renteto.parents.api.response;

import java.util.List;

/**
 * 老师列表
 */

public class TeachersResponse extends BaseResponse {

    public Result result;


    public static class Result {
        public int total;
        public int total_page;
        public List<Teacher> data;

        public static class Teacher {

            public String member_id;
            public String photo;
            public String sex;
            public String nickname;
            public String realname;
            public String seniority;
            public String intro;
            public String is_excellent;
            public String campus_name;
            public String id;
            public String comment_score;
            public String comment_sum;
            /**
             * Two separate label lists; either may be null when its key is absent.
             */
            public List<String> label;
            public List<String> goods_label;
        }
    }
}
