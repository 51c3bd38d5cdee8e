/*
 * Models a page of push messages. Result gives the page count and the total, and data holds one
 * PushCourse per message with its read state, type, target student and course. The fields are
 * plain strings filled from the response, and the classes hold no logic.
 */
package com.renteto.parents.api.response;

import java.util.List;

public class GetMessageListResponse extends BaseResponse {

    public Result result;
    public static class Result {
        public int total_page;
        public int total;

        public List<PushCourse> data;

        public static class PushCourse {
            public String is_read; //推送是否已读 0-未读, 1-已读
            public String app_type;
            public String student_id;
            public String push_type; //推送类型 1-商家信息，2-课程信息
            public String user_id;
            public String push_content;
            public String push_alert;
            public String goods_name;
            public String created;
            public String id;
            public String push_type_status;
            public String goods_id;
            public String push_title;
            public String studnet_photo;
        }
    }
}
