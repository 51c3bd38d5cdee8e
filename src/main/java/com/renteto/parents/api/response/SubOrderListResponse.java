/*
 * Describes a set of sub-orders: order-wide prices and tips at the top, then data groups, each
 * holding sub_goods items with child, class, discount and coupon details. overdue_goods and
 * repeat_course list plain strings beside the groups. Every price is text. Each item also repeats
 * the order-wide order_* prices and has an int itemType and a haveCoupon flag beside the
 * deserialized data.
 */
package com.renteto.parents.api.response;

import java.util.List;

public class SubOrderListResponse extends BaseResponse {


    public ResultBean result;

    public static class ResultBean {

        public String campus_tips;
        /**
         * max_number is text, so compare it only after parsing.
         */
        public String max_number;
        public String order_actual_price;
        public String order_books_price;
        public String order_discount_price;
        public String order_original_price;

        public List<DataBean> data;
        /**
         * Plain string lists; a field is null, not an empty list, when its key is absent.
         */
        public List<String> overdue_goods;
        public List<String> repeat_course;

        /**
         * One group of goods with its own totals; mall_cost and old_mall_cost sit side by side, so
         * both values are there to compare.
         */
        public static class DataBean {

            public String books_money_sum;
            public String cost;
            public String discount_money;
            public String discount_plans_id;
            public String discount_plans_name;
            public String end_date;
            public String id;
            public String is_overdue;
            public String mall_cost;

            public String mall_price;
            public String modified;
            public String old_mall_cost;
            public String package_id;
            public String package_name;
            public String payment_price;
            public String start_date;
            public String total;
            public String type;


            public List<SubGoodsBean> sub_goods;

            /**
             * One item for one child: the child_* and relation fields identify the student, the
             * class fields follow the comment below, and discount_rule_type, max_money,
             * discount_num and reduce_money describe its discount rule.
             */
            public static class SubGoodsBean {

                public String address;
                public String avatar;
                public String birthday;
                public String campus_name;
                public String child_id;
                public String child_name;
                public String cost;
                public String end_date;
                public String goods_id;
                public String goods_name;
                public String goods_week;
                public String id;
                public String nearest;
                public String payment_price;
                public String relation;
                public String sex;
                public String start_date;
                public String total;

                public String type;
                public String books_sum;
                public String pay_amount;
                public String plan_id;
                public String is_transfer;
                public String teacher_name;
                public String is_audition;
                public String coupon_money;
                public String mall_cost;
                public String jiaofeijine;//单独购买


                public String is_status;
                public String discount_rule_type;
                public String discount_money;//课程优惠金额
                public String discount_plans_id;
                public String discount_plans_name;
                public String max_money;
                public String discount_num;
                public String reduce_money;

                public String package_id;
                public String package_name;
                public String package_price;
                public String saled;


                //班级
                public String open_date;
                public String is_enforce;
                public String is_shelf;
                public String is_overdue;

                public String teacher_photo;
                /**
                 * A plain boolean, false unless set.
                 */
                public boolean haveCoupon;
                public String retreat_rule;
                //订单的单独
                public String order_actual_price;
                public String order_books_price;
                public String order_discount_price;
                public String order_original_price;


                /**
                 * An int, so a missing value reads as 0.
                 */
                public int itemType;//0,1,345

                public String is_new_old_student;
                public String is_default;
            }



        }
    }
}
