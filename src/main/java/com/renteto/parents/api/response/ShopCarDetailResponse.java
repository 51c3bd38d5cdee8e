/*
 * Describes the shopping cart grouped by student: result holds one entry per student, each student
 * holds priced groups of goods, and each group holds the single items. Groups and items carry
 * pricing as text, such as original, mall and payment prices, discounts and book money. PriceTag
 * and Privilege give a label name and colour text for display. SubGoodsBean ends with four boolean
 * fields beside its text fields.
 */
package com.renteto.parents.api.response;

import java.util.List;

/**
 * 订单中心
 */

public class ShopCarDetailResponse extends BaseResponse {


    /**
     * A list rather than a single object, with one entry per student; it is null when the key is
     * absent.
     */
    public List<ResultBean> result;

    /**
     * Display label for an item: a name plus a background colour as text.
     */
    public static class PriceTag {
        /**
         * bkg_color : #5d8aff
         * name : 幸运1+1学习卡
         */

        public String bkg_color;
        public String name;
    }

    /**
     * Like PriceTag, but with a type that tells kinds of privilege apart.
     */
    public static class Privilege {
        /**
         * bkg_color : #48b8ff
         * name : 打折卡
         * type : book_card
         */

        public String bkg_color;
        public String name;
        public String type;
    }

    public static class ResultBean {
        public String student_avatar;
        public String student_sex;
        public String student_birthday;
        public String student_id;
        public String student_name;
        public String student_relation;
        public String is_new_old_student;
        public String student_is_default;
        public List<SubGoodsMerchantBean> student_sub_goods;

        /**
         * One priced group of goods for a student; group totals such as books_money_sum and
         * discount_money sit beside the values of each item in sub_goods.
         */
        public static class SubGoodsMerchantBean {
            public String books_money_sum;
            public String cost;
            public String discount_money;
            public String discount_plans_id;
            public String discount_plans_name;
            public String end_date;
            public String finance_body_id;
            public String id;
            public String is_buy;//0 选择班级 ，1购买课程
            public String is_overdue;
            public String mall_cost;//实际支付价格
            public String mall_price;
            public String merchant_id;
            public String modified;
            public String old_mall_cost;
            public String original_price;//原价
            public String package_id;
            public String package_name;
            public String package_price;
            public String payment_price;
            public String start_date;
            public String total;
            public String type;

            /**
             * Items of this group; each item repeats the group's package and discount plan fields.
             */
            public List<SubGoodsBean> sub_goods;


            public static class SubGoodsBean {

                public String address;
                public String books_money_sum;
                public String books_sum;
                public String campus_id;
                public String cost;
                public String discount_money;//单体优惠金额
                public String discount_plans_id;
                public String discount_plans_name;
                public String districtinfo;
                public String end_date;
                public String goods_id;
                public String goods_name;
                public String goods_week;
                public String id;
                public String is_audition;
                public String is_enforce;
                public String is_full_class;
                public String is_overdue;
                public String is_shelf;
                public String is_status;
                public String is_transfer;
                public String mall_cost;
                public String mall_price;
                public String nearest;
                public String open_date;
                public String original_price;
                public String overdue_time;
                public String package_id;
                public String package_name;
                public String package_price;
                public String panic_buy_existing;
                public String pay_amount;
                public String payment_price;
                /**
                 * A single tag for the item, while privileges may list several; both keep their
                 * colour as bkg_color text.
                 */
                public PriceTag privilege_price_tag;
                public List<Privilege> privileges;
                public String retreat_rule;
                public String saled;
                public String start_date;
                public String teacher_name;
                public String teacher_photo;
                public String total;
                public String type;
                //editing  ischecked
                public boolean isEditing;
                public boolean isChecked;
                public boolean isHead=false;
               public boolean is_contain_books;

            }
        }
    }
}
