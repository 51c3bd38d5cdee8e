/*
 * Holds the detail of one order as read from the service: order-level amounts, status and place
 * sit in ResultBean, the bought items are grouped first by campus and then by sub-order, and a
 * lesson list gives the schedule. The types have no logic, and callers read the public fields
 * directly. Every amount is kept as text, so any sum or comparison needs parsing, with null and
 * blank values handled first.
 */
package com.renteto.parents.api.response;

import java.util.List;

/**
 * 我的订单详情
 */

public class MyOrderDetailsResponse extends BaseResponse {

    /**
     * Null when the response carries no result, so check it before reading any order field.
     */
    public ResultBean result;

    public static class ResultBean {

        public String trade_no;
        public String books_amount;
        public String discount_amount;
        public String real_amount;
        public String payment_method;
        /**
         * A number as text, as in the order list response.
         */
        public String status;
        public String total_amount;
        public String modified;
        public String created;
        public String all_total_amount;
        public String time_length;
        public String sub_system_time;
        public String is_online;
        public String goods_name;
        public String campus_name;
        public String address;
        public String lat;
        public String lng;
        public String books_price;
        public String refund_amount;
        /**
         * Each entry groups the sub-orders bought at one campus, and every sub-order repeats the
         * campus id and name.
         */
        public List<CampusOrderBean> campus_order;
        public List<LessonBean> lesson;

        /**
         * One lesson of the order; status is a number as text.
         */
        public static class LessonBean {
            public String lesson_num;
            public String open_date;
            public String class_time;
            public String teacher_name;
            public String real_amount;
            public String is_finished;
            public String status;
        }

        public static class CampusOrderBean {

            public String campus_id;
            public String campus_name;
            public List<SubOrderBean> sub_order;

            public static class SubOrderBean {

                public String sub_order_id;
                public String goods_id;
                public String goods_name;
                public String campus_id;
                public String campus_name;
                public String teacher_name;
                public String teacher_photo;
                public String student_name;
                public String total_amount;
                public String real_amount;
                /**
                 * Unlike the text status on the order and its lessons, this status and item_type
                 * are plain ints, so a missing value reads as 0 rather than null.
                 */
                public int status;
                public String lession_time;
                public String service_number;
                public int item_type;
                public String amount_info;
                public String is_finished;
                public String all_total_amount;
                public String books_price;
                public String discount_amount;
                public String is_click;
                /**
                 * Typed as Object, so its runtime type follows the JSON value; check or convert it
                 * before using it as a number or string.
                 */
                public Object refund_amount;
                public String refund_time;
                public String drawal;
                public String is_click_msg;
            }
        }
    }


}
