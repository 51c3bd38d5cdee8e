/*
 * Groups as a top-level list in result. The same ResultBean is reused by CreateGroupResponse for a
 * newly made group.
 */
package com.renteto.parents.api.response;

import java.util.List;

public class GroupListResponse extends BaseResponse {
    public List<ResultBean> result;

    public static class ResultBean {
        public String id;
        public String group_name;
        public String group_avatar;
        public String type;
        public String created;
    }
}
