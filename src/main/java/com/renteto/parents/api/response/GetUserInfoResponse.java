/*
 * One user's name, phone, type and avatar, all as text, under result.
 */
package com.renteto.parents.api.response;

public class GetUserInfoResponse extends BaseResponse {
    public ResultBean result;

    public static class ResultBean {
        public String name;
        public String phone;
        public String user_type;
        public String avatar;
    }
}
