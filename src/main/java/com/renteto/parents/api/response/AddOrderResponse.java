/*
 * Models the reply to placing an order and is Parcelable so it can be passed between Android
 * components. The outer response parcels only its result. ResultBean writes its strings, string
 * lists and nested MerchantPayType in a fixed order, and its Parcel constructor reads them back in
 * exactly that order. MerchantPayType packs its three flags as bytes, and each level has a CREATOR
 * that Parcel uses to rebuild it.
 */
package com.renteto.parents.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class AddOrderResponse extends BaseResponse implements Parcelable {

    public ResultBean result;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Delegates to ResultBean.writeToParcel; a null result is written as a null marker and
        // read back as null.
        dest.writeParcelable(this.result, flags);
    }

    public AddOrderResponse() {
    }

    protected AddOrderResponse(Parcel in) {
        // ResultBean's class loader lets Parcel find the nested type's CREATOR.
        this.result = in.readParcelable(ResultBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<AddOrderResponse> CREATOR = new Parcelable.Creator<AddOrderResponse>() {
        public AddOrderResponse createFromParcel(Parcel source) {
            return new AddOrderResponse(source);
        }

        public AddOrderResponse[] newArray(int size) {
            return new AddOrderResponse[size];
        }
    };

    public static class ResultBean implements Parcelable {

        public String max_number;
        public String order_id;
        public String trade_no;
        public String money;
        public String time_length;
        public String created;
        public String system_time;
        public String student_name;
        public String telephone;
        /**
         * 下单返回的提示信息
         */
        public String msg;

        public List<String> goods_names;
        //过期课程ID
        public List<String> overdue_goods;
        //课程ID
        public List<String> goods_ids;
        public MerchantPayType merchant_pay_type;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The order below is the wire format: ResultBean(Parcel) reads the same fields in the
            // same sequence, so adding or moving a field means changing both methods together.
            dest.writeString(this.max_number);
            dest.writeString(this.order_id);
            dest.writeString(this.trade_no);
            dest.writeString(this.money);
            dest.writeString(this.time_length);
            dest.writeString(this.created);
            dest.writeString(this.system_time);
            // goods_names is written before student_name, which is not the field declaration
            // order, and the constructor reads them in this same order.
            dest.writeStringList(this.goods_names);
            dest.writeString(this.student_name);
            dest.writeStringList(this.goods_ids);
            dest.writeStringList(this.overdue_goods);
            dest.writeString(this.msg);
            dest.writeString(this.telephone);
            // Written last, matching the last read in the constructor.
            dest.writeParcelable(this.merchant_pay_type, flags);
        }

        public ResultBean() {
        }

        protected ResultBean(Parcel in) {
            this.max_number = in.readString();
            this.order_id = in.readString();
            this.trade_no = in.readString();
            this.money = in.readString();
            this.time_length = in.readString();
            this.created = in.readString();
            this.system_time = in.readString();
            // createStringArrayList returns a new ArrayList, or null when a null list was written.
            this.goods_names = in.createStringArrayList();
            this.student_name = in.readString();
            this.goods_ids = in.createStringArrayList();
            this.overdue_goods = in.createStringArrayList();
            this.msg = in.readString();
            this.telephone = in.readString();
            // Uses MerchantPayType's class loader for the same reason result uses ResultBean's
            // above.
            this.merchant_pay_type = in.readParcelable(MerchantPayType.class.getClassLoader());
        }

        public static final Creator<ResultBean> CREATOR = new Creator<ResultBean>() {
            public ResultBean createFromParcel(Parcel source) {
                return new ResultBean(source);
            }

            public ResultBean[] newArray(int size) {
                return new ResultBean[size];
            }
        };

        public static class MerchantPayType implements Parcelable {
            public boolean wechat_pay;
            public boolean ali_pay;
            public boolean union_pay;

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Each boolean becomes one byte, 1 for true and 0 for false, in the order
                // wechat_pay, ali_pay, union_pay.
                dest.writeByte(wechat_pay ? (byte) 1 : (byte) 0);
                dest.writeByte(ali_pay ? (byte) 1 : (byte) 0);
                dest.writeByte(union_pay ? (byte) 1 : (byte) 0);
            }

            public MerchantPayType() {
            }

            protected MerchantPayType(Parcel in) {
                // Any nonzero byte reads as true, so a written 1 restores true and a written 0
                // restores false.
                this.wechat_pay = in.readByte() != 0;
                this.ali_pay = in.readByte() != 0;
                this.union_pay = in.readByte() != 0;
            }

            public static final Creator<MerchantPayType> CREATOR = new Creator<MerchantPayType>() {
                public MerchantPayType createFromParcel(Parcel source) {
                    return new MerchantPayType(source);
                }

                public MerchantPayType[] newArray(int size) {
                    return new MerchantPayType[size];
                }
            };
        }
    }
}
