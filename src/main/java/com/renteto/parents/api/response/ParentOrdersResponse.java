/*
 * Carries one page of orders: total and total_page describe the paging, data lists the orders, and
 * each order nests its sub_goods items. All fields are public and filled by deserialization.
 * Flags, states and amounts are strings, so readers compare or parse text.
 */
package com.renteto.parents.api.response;

import java.util.List;

public class ParentOrdersResponse extends BaseResponse {
    public Result result;

    public static class Result {
        public String time_length;
        /**
         * Paging counts are ints while each order's fields stay text, and a missing count reads as
         * 0.
         */
        public int total_page;
        public int total;
        public List<ParentOrder> data;

        public static class ParentOrder {
            public String order_id;
            public String trade_no;
            public String student_id;
            public String is_online;
            public String parent_id;
            public String real_amount;
            public String campus_id;
            public String campus_name;
            public String created;
            public String status;
            public String modified;
            public String is_signed;
            public String sub_status;
            public String system_time;
            /**
             * Each sub-item repeats campus data under both campus_* and sub_campus_* keys, and has
             * its own sub_status beside the order-level status and sub_status.
             */
            public List<ParentSubOrder> sub_goods;

            public static class ParentSubOrder {
                public String sub_order_id;
                public String sub_goods_name;
                public String sub_teacher_photo;
                public String campus_name;
                public String sub_teacher_name;
                public String sub_is_online;
                public String campus_id;
                public String sub_address;
                public String sub_real_amount;
                public String sub_campus_name;
                public String is_signed;
                public String student_name;
                public String is_finished;
                public String sub_start_date;
                public String sub_system_time;
                public String sub_status;
                /** 退换规则 */
                public String retreat_rule;
                public String sub_goods_id;
                public String sub_comment_num;
                public String sub_end_date;
            }
        }
    }
}
