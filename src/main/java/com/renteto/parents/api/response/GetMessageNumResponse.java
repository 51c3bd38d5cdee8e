/*
 * The unread total arrives as text, while today_course is an int.
 */
package com.renteto.parents.api.response;

public class GetMessageNumResponse extends BaseResponse {
    public Result result;

    public static class Result {
        public String message_total_unread_number;
        public int today_course;
    }
}
