/*
 * Models the full detail of one course. Result holds pricing, policy flags, teacher and campus
 * data, lessons, images and discount plans, with nested types for lessons, discount activities and
 * lesson totals. Result is Parcelable so a detail can be passed between Android components; its
 * writeToParcel and Parcel constructor move a fixed subset of fields in the same order. Lists
 * cross the parcel in two ways: lessons as a typed list through LessonPlan.CREATOR, and
 * discount_plans and goods_imgs through writeList with Serializable elements.
 */
package com.renteto.parents.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GoodsDetailResponse extends BaseResponse {

    public Result result;

    /**
     * Only fields named in writeToParcel survive a parcel round trip. The others, such as
     * is_full_class, goods_week, lessons_minutes, merchant_id, lession_arrange and discount_info,
     * are null in a copy rebuilt from a parcel.
     */
    public static class Result implements Parcelable {

        /**
         * 课程状态 1有效，2过期  3不限制
         */
        public int status;
        public String is_full_class;
        public String total;
        public String saled;
        public String browse_number;
        public String name;
        public String cost;
        public String mall_cost;
        public String is_enforce;
        public String retreat_rule;
        public String is_audition;
        public String is_transfer;
        public String adaptive_population;
        public String teaching_target;
        public String course_highlight;
        public String admissions;
        public String teaching_program;
        public String teacher_name;
        public String campus_id;
        public String campus_name;
        public String address;
        public String is_shiopping_cart;
        public String shiopping_cart_num;
        public String teacher_id;
        public List<DiscountPlan> discount_plans;
        public String packages;
        public String goods_week;
        public String lng;
        public String lat;
        public List<GoodsImg> goods_imgs;

        public List<LessonPlan> lessons;
        /**返回课程次数以及课时数 */
        public LessonsMinutesBean lessons_minutes;
        public String parent_is_transfer;
        public String parent_is_audition;
        public String merchant_id;
        /**
         * 距离报名截止时间
         */
        public String sign_up_count_down;
        public String panic_buying;
        /**
         * 排课设置 周一 - 周日
         */
        public List<String> lession_arrange;
        /**
         * 优惠活动
         */
        public List<DiscountActive> discount_info;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The order of writes here is the parcel layout, and Result(Parcel) reads the same
            // fields in the same order, ending with status as an int.
            dest.writeString(this.total);
            dest.writeString(this.saled);
            dest.writeString(this.browse_number);
            dest.writeString(this.name);
            dest.writeString(this.cost);
            dest.writeString(this.mall_cost);
            dest.writeString(this.is_enforce);
            dest.writeString(this.retreat_rule);
            dest.writeString(this.is_audition);
            dest.writeString(this.is_transfer);
            dest.writeString(this.adaptive_population);
            dest.writeString(this.teaching_target);
            dest.writeString(this.course_highlight);
            dest.writeString(this.admissions);
            dest.writeString(this.teaching_program);
            dest.writeString(this.teacher_name);
            dest.writeString(this.campus_id);
            dest.writeString(this.campus_name);
            dest.writeString(this.address);
            dest.writeString(this.is_shiopping_cart);
            dest.writeString(this.shiopping_cart_num);
            dest.writeString(this.teacher_id);
            // writeList tags each element with its type, and the Serializable DiscountPlan
            // elements are stored through Java serialization.
            dest.writeList(this.discount_plans);
            dest.writeString(this.packages);
            dest.writeList(this.goods_imgs);
            // writeTypedList writes each LessonPlan through its own writeToParcel without a class
            // name, so the reader must supply LessonPlan.CREATOR.
            dest.writeTypedList(this.lessons);
            dest.writeString(this.lng);
            dest.writeString(this.lat);
            // status is the only int in the layout, so it is written with writeInt and read back
            // with readInt.
            dest.writeInt(this.status);
        }

        public Result() {
        }

        protected Result(Parcel in) {
            this.total = in.readString();
            this.saled = in.readString();
            this.browse_number = in.readString();
            this.name = in.readString();
            this.cost = in.readString();
            this.mall_cost = in.readString();
            this.is_enforce = in.readString();
            this.retreat_rule = in.readString();
            this.is_audition = in.readString();
            this.is_transfer = in.readString();
            this.adaptive_population = in.readString();
            this.teaching_target = in.readString();
            this.course_highlight = in.readString();
            this.admissions = in.readString();
            this.teaching_program = in.readString();
            this.teacher_name = in.readString();
            this.campus_id = in.readString();
            this.campus_name = in.readString();
            this.address = in.readString();
            this.is_shiopping_cart = in.readString();
            this.shiopping_cart_num = in.readString();
            this.teacher_id = in.readString();
            // readList appends into an existing list, so a fresh ArrayList is created first; a
            // null list that was written comes back empty rather than null.
            this.discount_plans = new ArrayList<DiscountPlan>();
            // DiscountPlan's class loader lets Parcel resolve the element class when it
            // deserializes.
            in.readList(this.discount_plans, DiscountPlan.class.getClassLoader());
            this.packages = in.readString();
            this.goods_imgs = new ArrayList<GoodsImg>();
            in.readList(this.goods_imgs, GoodsImg.class.getClassLoader());
            // createTypedArrayList returns null when a null list was written, unlike the two
            // readList fields.
            this.lessons = in.createTypedArrayList(LessonPlan.CREATOR);
            this.lng = in.readString();
            this.lat = in.readString();
            this.status = in.readInt();
        }

        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
            public Result createFromParcel(Parcel source) {
                return new Result(source);
            }

            public Result[] newArray(int size) {
                return new Result[size];
            }
        };

        /**
         * Not Parcelable and not written by Result.writeToParcel; type picks one of the kinds
         * noted beside it.
         */
        public static class DiscountActive {
            public String type;//0是拼团价,1是其它优惠,2是组合套餐
            public String colour;
            public String id;
            public String msg;
            public String onclick;//点击事件
            /**课程优惠种类（拼团价，赠送辅导，组合套餐，折扣优惠）*/
            public String tag;
        }

        /**
         * Not part of Result's parcel form either; both counts are kept as strings.
         */
        public static class LessonsMinutesBean {
            public String lessons_count;
            public String minutes;
        }

        /**
         * Its parcel layout starts with lesson_num even though that field is declared last, and
         * the constructor mirrors this order, so both must change together.
         */
        public static class LessonPlan implements Parcelable {
            public String open_date;
            public String minutes;
            /**
             * 星期
             */
            public String week;
            public String class_time;
            public String is_finished;
            public String goods_week;
            public String goods_id;
            public String teacher_id;
            public String lesson_num;


            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.lesson_num);
                dest.writeString(this.open_date);
                dest.writeString(this.class_time);
                dest.writeString(this.week);
                dest.writeString(this.minutes);
                dest.writeString(this.is_finished);
                dest.writeString(this.goods_week);
                dest.writeString(this.goods_id);
                dest.writeString(this.teacher_id);
            }

            public LessonPlan() {
            }

            protected LessonPlan(Parcel in) {
                this.lesson_num = in.readString();
                this.open_date = in.readString();
                this.class_time = in.readString();
                this.week = in.readString();
                this.minutes = in.readString();
                this.is_finished = in.readString();
                this.goods_week = in.readString();
                this.goods_id = in.readString();
                this.teacher_id = in.readString();
            }

            /**
             * Result's createTypedArrayList uses this CREATOR to rebuild each lesson.
             */
            public static final Parcelable.Creator<LessonPlan> CREATOR = new Parcelable.Creator<LessonPlan>() {
                public LessonPlan createFromParcel(Parcel source) {
                    return new LessonPlan(source);
                }

                public LessonPlan[] newArray(int size) {
                    return new LessonPlan[size];
                }
            };
        }

        /**
         * A Serializable class. Inside Result it goes through writeList and readList, not a typed list.
         */
        public static class DiscountPlan implements Serializable {
            public String name;
            public String discount_use_type;
            public String end_date;
            public String start_date;
            public String id;
        }

        /**
         * Serializable, so it can travel inside Result's writeList the same way as DiscountPlan.
         */
        public static class GoodsImg implements Serializable {
            public String id;
            public String url;
            public String teaching_video;
        }
    }
}
