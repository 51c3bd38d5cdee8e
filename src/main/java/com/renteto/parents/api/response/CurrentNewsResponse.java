/*
 * Models one page of news items. ResultBean carries the totals and a list of DataBean entries,
 * each a plain set of fields filled from the response. No logic runs in these classes.
 */
package com.renteto.parents.api.response;

import java.util.List;

/**
 * Class Note:当前新闻资讯
 */
public class CurrentNewsResponse extends BaseResponse {

    public ResultBean result;

    public static class ResultBean {

        /**
         * total is a string while total_page is an int, so the two counts have different types.
         */
        public String total;
        public int total_page;
        public List<DataBean> data;

        public static class DataBean {

            public String real_count_reader;
            public String cover_image_path;
            public String title;
            public String creator;
            /**
             * Typed as Object, so whatever shape the response gives for content is kept without
             * conversion.
             */
            public Object content;
            public String is_top;
            public String created;
            public String modified;
            public String merchant_id;
            public String creator_id;
            public String modifier;
            /**
             * Typed as Object for the same reason as content.
             */
            public Object published;
            public String label_id;
            public String is_usable;
            public String modifier_id;
            public String platform_id;
            public String id;
        }
    }
}
