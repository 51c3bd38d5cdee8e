/*
 * Models one page of the course list. Result carries the page counts and a list of Goods, each a
 * set of string fields for price, schedule, teacher, campus and policy flags. Two nested types add
 * display data: PrivilegePriceTag, with a helper that decides whether the tag is shown and a
 * sample factory, and Privilege for the perks attached to a course.
 */
package com.renteto.parents.api.response;

import android.text.TextUtils;

import java.util.List;

public class GoodsResponse extends BaseResponse {
    public Result result;

    public static class Result {
        public int total_page;
        /**
         * Both page counts are ints here.
         */
        public int total;
        public List<Goods> data;

        public static class Goods {
            public String total;
            public String saled;
            public String pre_saled;
            public String sign_up_count_down;
            public String id;
            public String lng;
            public String lat;
            public String name;
            public String cost;
            //拼团价
            public String mall_cost;
            //上课校区
            public String address;

            //教学老师名称
            public String teacher_name;
            //教学老师头像
            public String teacher_photo;
            //上课星期
            public String goods_week;
            public String minutes;
            public String campus_name;
            public List<String> lesson_arrange;
            /**是否不可退货 1-表示不可推出，0-可退*/
            public String is_enforce;
            //退款规则
            public String retreat_rule;
            //可试听 1-是, 0-否
            public String is_audition;
            //可转让 1-是, 0-否
            public String is_transfer;
            //体系课程
            public String package_discount;
            //满班开课
            public String is_full_class;
            //团报
            public String together_discount;
            //是否为新增课程
            public String push;
            //是否有活动优惠，剩余时间
            public String panic_buy_existing;
            //最近校区
            public String nearest;
            //校区地址
            public String districtinfo;
            //课程ID
            public String goods_id;
            //开课时间
            public String open_date;
            //结束时间
            public String end_date;
            public String teacher_id;
            /**
             * Each Privilege entry carries a type, a name and a bkg_color.
             */
            public List<Privilege> privileges;
            //课程总课时
            public String lesson_total;
            //课程类型标签
            public PrivilegePriceTag privilege_price_tag;
            //上课时间
            public String class_time_names;

            public static class PrivilegePriceTag {
                public String name;//标签名称
                public String bkg_color;

                /**
                 * 标签是否显示 name存在且不为空
                 */
                public boolean isUseful() {
                    // TextUtils.isEmpty treats null and "" alike, so a name of null or "" gives
                    // false and any non-empty name gives true; bkg_color plays no part.
                    return !TextUtils.isEmpty(name);
                }

                /**
                 * Builds a tag with only name set, so isUseful returns true while bkg_color stays
                 * null.
                 */
                public static PrivilegePriceTag sample() {
                    PrivilegePriceTag tag = new PrivilegePriceTag();
                    tag.name = "团报价";
                    return tag;
                }
            }

            public static class Privilege {
                public String type;//特权类型 # 1-赠送课时, 2-折扣, 3-赠送教材, 4-赠送辅导
                public String name; //特权名称
                public String bkg_color; //背景色
            }
        }
    }
}
