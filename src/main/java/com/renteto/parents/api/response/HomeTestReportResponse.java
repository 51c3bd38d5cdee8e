/*
 * Reply listing test reports per student. result is a list with one ResultBean per student, and
 * each holds one ReportBean per course. A ReportBean gives question counts (all, correct, wrong)
 * and completed lessons against all lessons, all as strings.
 */
package com.renteto.parents.api.response;

import java.util.List;

public class HomeTestReportResponse extends BaseResponse {

    public List<ResultBean> result;

    public static class ResultBean {

        public String student_name;
        public String student_id;
        public List<ReportBean> achievement;

        public static class ReportBean {

            public String yes_topic_count;
            public String complete_lessons;
            public String goods_id;
            public String all_lessons;
            public String all_topic_count;
            public String goods_name;
            public String wrong_topic_count;
        }
    }
}
