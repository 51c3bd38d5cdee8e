/*
 * Models a parent's coupons split into an invalid list and an effective list, both of the same
 * Coupon type. Coupon implements both Parcelable and Serializable, so it can be passed either way.
 * Its parcel form writes every field, including the two flags isSelect and show, in one fixed
 * order that the Parcel constructor mirrors.
 */
package com.renteto.parents.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

public class GetMyCouponListResponse extends BaseResponse {

    public ResultBean result;

    public static class ResultBean {

        public List<Coupon> invalid;
        public List<Coupon> effective;

        /**
         * Besides the response fields, it carries isSelect and show; both default to false and are
         * parceled along with the response fields.
         */
        public static class Coupon implements Parcelable,Serializable{

            public String coupon_id;
            public String amount;
            public String effective_date;
            public String coupon_status;
            public String student_id;
            public String student_name;
            public String coupon_name;
            public String use_limit_amount;
            public String campus_name;
            public String status;//优惠券状态(1.可使用，0.已使用,2,不限制,3.过期)
            public String category_name;
            public String category_num;
            public boolean isSelect;//是否被选中
            public boolean show = false;//是否显示在已选列表中

            public Coupon() {
            }

            /**
             * Reads in the order writeToParcel writes: campus_name comes before use_limit_amount,
             * and the two booleans sit at positions eleven and fourteen, so the two methods must
             * change together.
             */
            protected Coupon(Parcel in) {
                coupon_id = in.readString();
                amount = in.readString();
                effective_date = in.readString();
                coupon_status = in.readString();
                student_id = in.readString();
                student_name = in.readString();
                coupon_name = in.readString();
                campus_name = in.readString();
                use_limit_amount = in.readString();
                status = in.readString();
                // A nonzero byte means true; writeToParcel stores 1 or 0.
                isSelect = in.readByte() != 0;
                category_name = in.readString();
                category_num = in.readString();
                show = in.readByte() != 0;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(coupon_id);
                dest.writeString(amount);
                dest.writeString(effective_date);
                dest.writeString(coupon_status);
                dest.writeString(student_id);
                dest.writeString(student_name);
                dest.writeString(coupon_name);
                dest.writeString(campus_name);
                dest.writeString(use_limit_amount);
                dest.writeString(status);
                // Each boolean is packed as one byte, 1 for true and 0 for false.
                dest.writeByte((byte) (isSelect ? 1 : 0));
                dest.writeString(category_name);
                dest.writeString(category_num);
                dest.writeByte((byte) (show ? 1 : 0));
            }

            /**
             * Lets Parcel rebuild Coupon objects, for example when reading a typed list of them.
             */
            public static final Creator<Coupon> CREATOR = new Creator<Coupon>() {
                @Override
                public Coupon createFromParcel(Parcel in) {
                    return new Coupon(in);
                }

                @Override
                public Coupon[] newArray(int size) {
                    return new Coupon[size];
                }
            };
        }
    }
}
