/*
 * Refund details of an order: result.data.sub_order lists the sub-orders, each with its course,
 * date, student, teacher and teacher photo.
 */
package com.renteto.parents.api.response;

import java.util.List;

public class OrderRefundDetailsResponse extends BaseResponse {
    public ResultBean result;

    public static class ResultBean {
        public DataBean data;

        public static class DataBean {
            public List<SubOrderBean> sub_order;

            public static class SubOrderBean {
                public String goods_name;
                public String date;
                public String student_name;
                public String teacher_name;
                /**
                 * Amount kept as text, so it must be parsed before any arithmetic.
                 */
                public String real_amount;
                public String teacher_photo;
            }
        }
    }
}
