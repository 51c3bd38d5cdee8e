/*
 * Course entries under result.data, held in private fields with getters only, so the class offers
 * no method that changes a parsed answer. Each Data entry pairs a course, given by its goods id
 * and name, with a student id and the teacher's name and photo. A getter returns null for a field
 * never filled, and getResult returns null while result is unset.
 */
package com.renteto.parents.api.response;

import java.util.List;

public class FinishLiveStreamResponse extends BaseResponse {
    private Result result;

    public Result getResult() {
        return result;
    }

    public static class Result {
        private List<Data> data;

        public List<Data> getData() {
            return data;
        }

        public static class Data {
            private String goods_id;
            private String student_id;
            private String goods_name;
            private String teacher_name;
            private String teacher_photo;
            private String open_data_section;

            public String getGoods_id() {
                return goods_id;
            }

            public String getStudent_id() {
                return student_id;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public String getTeacher_name() {
                return teacher_name;
            }

            public String getTeacher_photo() {
                return teacher_photo;
            }

            public String getOpen_data_section() {
                return open_data_section;
            }
        }
    }
}
