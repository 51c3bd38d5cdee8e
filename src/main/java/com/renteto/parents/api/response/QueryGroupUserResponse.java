/*
 * Members of a group chat: each entry gives the user's id, name and avatar, the user type and duty
 * type, the merchant, and the students as one string.
 */
package com.renteto.parents.api.response;

import java.util.List;

public class QueryGroupUserResponse extends BaseResponse {
    public List<ResultBean> result;

    public static class ResultBean {
        public String id;
        public String user_id;
        public String user_name;
        public String user_avatar;
        public String user_type;
        public String duty_type;
        public String merchant_id;
        public String students;
    }
}
