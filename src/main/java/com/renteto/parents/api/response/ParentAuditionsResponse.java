/*
 * A parent's audition bookings: result.data lists each one with its course, campus, date and time
 * range, and a status code kept as text.
 */
package com.renteto.parents.api.response;

import java.util.List;

public class ParentAuditionsResponse extends BaseResponse {
    public Result result;

    public static class Result {
        public List<Audition> data;

        /**
         * status is a number as text. audition_time is a range such as "09:00-10:00".
         */
        public static class Audition {
            public String id;
            public String status;
            public String goods_id;
            public String goods_name;
            public String campus_name;
            public String campus_address;
            /**
             * The date is the server's text, separate from the audition_time range.
             */
            public String audition_date;
            public String audition_time;
        }
    }
}
