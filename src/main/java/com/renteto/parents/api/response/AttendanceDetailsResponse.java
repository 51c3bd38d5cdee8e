package com.renteto.parents.api.response;

import java.util.List;

public class AttendanceDetailsResponse extends BaseResponse {
    public Result result;

    public static class Result {
        public List<Attendance> data;

        /**
         * One lesson of the course: its date and time, and the child's attendance in words.
         */
        public static class Attendance {
            public String open_date;
            public String class_time;
            public String attendance;
        }
    }
}
