/*
 * Response for one invoice record. Result carries the invoice's contact and title fields plus the
 * courses it covers. It implements Parcelable by writing six strings and then the typed course
 * list.
 */
package com.renteto.parents.x.invoice.ui.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.renteto.parents.api.response.BaseResponse;

import java.util.List;

/**
 * One invoice record. Result is handed to ReInvoiceActivity as a Parcelable extra.
 */
public class InvoiceDetailResponse extends BaseResponse {

    public Result result;

    public static class Result implements Parcelable {
        public String invoice_id;
        public String email;
        public String phone;
        public String student_name;
        public String invoice_title;
        public String invoice_goods;
        /**
         * The courses on this invoice. InvoiceDetailActivity sums their amounts and treats null as
         * no courses.
         */
        public List<InvoiceCoursesResponse.Result.InvoiceCourse> goods_order;

        public Result() {
        }

        /**
         * Must read in writeToParcel's order: six strings, then the list. A null goods_order is
         * written by writeTypedList as a null list and comes back null from createTypedArrayList,
         * not as an empty list.
         */
        protected Result(Parcel in) {
            invoice_id = in.readString();
            email = in.readString();
            phone = in.readString();
            student_name = in.readString();
            invoice_title = in.readString();
            invoice_goods = in.readString();
            goods_order = in.createTypedArrayList(InvoiceCoursesResponse.Result.InvoiceCourse.CREATOR);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(invoice_id);
            dest.writeString(email);
            dest.writeString(phone);
            dest.writeString(student_name);
            dest.writeString(invoice_title);
            dest.writeString(invoice_goods);
            dest.writeTypedList(goods_order);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<Result> CREATOR = new Creator<Result>() {
            @Override
            public Result createFromParcel(Parcel in) {
                return new Result(in);
            }

            @Override
            public Result[] newArray(int size) {
                return new Result[size];
            }
        };
    }
}
