package com.renteto.parents.api.response;

import java.util.List;

public class FinishLiveStreamResponse extends BaseResponse {
    private Result result;

    public Result getResult() {
        return result;
    }

    public static class Result {
        private List<Data> data;

        public List<Data> getData() {
            return data;
        }

        public static class Data {
            private String goods_id;
            private String student_id;

            public String getGoods_id() {
                return goods_id;
            }

            public String getStudent_id() {
                return student_id;
            }
        }
    }
}
