/*
 * Answer for online live lessons. result wraps a list of Data, one per lesson, holding the course,
 * student, teacher, schedule text and live state, plus the login details for entering the
 * classroom. Every field is a private String read through a getter, and the classes declare no
 * setters, so outside code cannot change a value once it is set.
 */
package com.renteto.parents.api.response;

import java.util.List;

public class OnLineLiveStreamResponse extends BaseResponse {
    /**
     * Null when the answer carries no result, and getResult returns it as is.
     */
    private Result result;

    public Result getResult() {
        return result;
    }

    public static class Result {
        /**
         * getData hands back this list itself, so changes made to it show in the Result.
         */
        private List<Data> data;

        public List<Data> getData() {
            return data;
        }

        /**
         * live_status "1" is live now and "2" not started. servername, usertype, serial,
         * username, domain and userpassword are what entering the classroom needs.
         */
        public static class Data {
            private String goods_id;
            private String student_id;
            private String goods_name;
            private String teacher_name;
            private String teacher_photo;
            /**
             * week, time and open_data_section are kept as the server's text, and nothing here
             * parses them into dates.
             */
            private String week;
            private String time;
            private String open_data_section;
            private String live_status;
            private String servername;
            private String usertype;
            private String serial;
            private String username;
            private String domain;
            /**
             * Held as plain text and returned unchanged by getUserpassword.
             */
            private String userpassword;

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

            public String getWeek() {
                return week;
            }

            public String getTime() {
                return time;
            }

            public String getOpen_data_section() {
                return open_data_section;
            }

            public String getLive_status() {
                return live_status;
            }

            public String getServername() {
                return servername;
            }

            public String getUsertype() {
                return usertype;
            }

            public String getSerial() {
                return serial;
            }

            public String getUsername() {
                return username;
            }

            public String getDomain() {
                return domain;
            }

            public String getUserpassword() {
                return userpassword;
            }
        }
    }
}
