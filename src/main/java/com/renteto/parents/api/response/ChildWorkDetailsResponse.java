package com.renteto.parents.api.response;

public class ChildWorkDetailsResponse extends BaseResponse {

    public ResultBean result;

    public static class ResultBean {

        public String title;
        public String content;
        public String teacher_name;
        /**
         * The teacher's words once the homework is checked; empty before.
         */
        public String comment;
    }
}
