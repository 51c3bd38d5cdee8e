package com.renteto.parents.api.response;

import java.util.List;

public class ChildWorkResponse extends BaseResponse {

    /**
     * result is a top-level list with one entry per homework, of all the parent's children.
     */
    public List<ResultBean> result;

    public static class ResultBean {

        public String homework_id;
        public String title;
        public String student_name;
        public String created;
    }
}
