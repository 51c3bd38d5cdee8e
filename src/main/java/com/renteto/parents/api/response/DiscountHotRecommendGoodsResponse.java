/*
 * A course list under result.hot_goods. Every field of HotGoodsBean, including prices and dates,
 * arrives as text, so mall_cost or open_date must be parsed wherever a number or date is needed.
 */
package com.renteto.parents.api.response;

import java.util.List;

public class DiscountHotRecommendGoodsResponse extends BaseResponse {
    public ResultBean result;

    public static class ResultBean {
        public List<HotGoodsBean> hot_goods;

        /**
         * tag "1" to "4" marks a grab, hot, recommended or new course.
         */
        public static class HotGoodsBean {
            public String tag;
            public String name;
            public String districtinfo;
            public String open_date;
            public String end_date;
            public String mall_cost;
            public String teacher_name;
            public String teacher_photo;
        }
    }
}
