/*
 * Returns one page of courses, one CourseDetail per student and course, with lesson progress as
 * text counts and the next lesson nested in NextCourse.
 */
package com.renteto.parents.api.response;

import java.util.List;

/**
 * 我的课程
 */

public class StudentCourseResponse extends BaseResponse {


    public Result result;

    public static class Result {

        /**
         * total is text here while total_page is an int, so only total_page can be used as a
         * number without parsing.
         */
        public String total;
        public int total_page;
        public List<CourseDetail> data;

        public static class CourseDetail {

            /**
             * Holds date, week and class time of the next lesson as text; these may be placeholder
             * or empty, so show them rather than parse them.
             */
            public NextCourse next_lesson;
            public String avatar;
            public String student_id;
            public String student_name;
            public String course_name;
            public String sub_order_id;
            public String goods_id;
            public String parent_id;
            public String lesson_total;
            public String finish_lesson;
            public String merchant_id;
            public String platform_id;
            public String campus_name;
            public String classroom_name;
            public String teacher_name;
            public String is_allow_comment;
            public String address;
            public String is_enforce;
            public String order_id;

            public static class NextCourse {
                /**
                 * open_date : ---
                 * week :
                 * class_time :
                 */

                public String open_date;
                public String week;
                public String class_time;
            }
        }
    }
}
