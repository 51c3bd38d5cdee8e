/*
 * Response body for the invoiceable courses: result.data lists InvoiceCourse entries whose six
 * fields are all strings, amount included. InvoiceCourse writes itself to a Parcel and is rebuilt
 * from one through CREATOR.
 */
package com.renteto.parents.x.invoice.ui.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.renteto.parents.api.response.BaseResponse;

import java.util.List;

/**
 * The courses that can be invoiced for the chosen campus, year and season.
 */
public class InvoiceCoursesResponse extends BaseResponse {

    public Result result;

    public static class Result {
        public List<InvoiceCourse> data;

        /**
         * Parcelable because InvoiceDetailResponse.Result, which travels in an Intent, holds a
         * list of them.
         */
        public static class InvoiceCourse implements Parcelable {
            public String photo;
            public String teacher_name;
            public String goods_name;
            public String campus_name;
            public String goods_date;
            /**
             * Kept as text. InvoiceDetailActivity turns it into a number with TimeUtils.toFloat
             * when it sums the courses.
             */
            public String amount;

            /**
             * Leaves every field null.
             */
            public InvoiceCourse() {
            }

            /**
             * Reads the fields in exactly the order writeToParcel writes them; reordering either
             * side shifts every value into the wrong field. A null that was written with
             * writeString comes back as null, so missing fields stay missing.
             */
            protected InvoiceCourse(Parcel in) {
                photo = in.readString();
                teacher_name = in.readString();
                goods_name = in.readString();
                campus_name = in.readString();
                goods_date = in.readString();
                amount = in.readString();
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(photo);
                dest.writeString(teacher_name);
                dest.writeString(goods_name);
                dest.writeString(campus_name);
                dest.writeString(goods_date);
                dest.writeString(amount);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Used by Parcel.createTypedArrayList in InvoiceDetailResponse.Result to rebuild each
             * course.
             */
            public static final Creator<InvoiceCourse> CREATOR = new Creator<InvoiceCourse>() {
                @Override
                public InvoiceCourse createFromParcel(Parcel in) {
                    return new InvoiceCourse(in);
                }

                @Override
                public InvoiceCourse[] newArray(int size) {
                    return new InvoiceCourse[size];
                }
            };
        }
    }
}
