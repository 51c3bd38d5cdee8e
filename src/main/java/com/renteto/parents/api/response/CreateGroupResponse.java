package com.renteto.parents.api.response;

public class CreateGroupResponse extends BaseResponse {
    public Result result;

    /**
     * code "200" means the group was made; group is then the new group.
     */
    public static class Result {
        public String code;
        public GroupListResponse.ResultBean group;
    }
}
