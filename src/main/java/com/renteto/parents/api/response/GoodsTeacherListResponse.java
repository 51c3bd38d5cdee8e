package com.renteto.parents.api.response;

import java.util.List;

public class GoodsTeacherListResponse extends BaseResponse {
    public ResultBean result;

    public static class ResultBean {
        public List<DataBean> data;

        /**
         * character is not sent: the app fills it with the first letter of the name's pinyin, or
         * "#".
         */
        public static class DataBean {
            public String id;
            public String teacher_name;
            public String character;
        }
    }
}
