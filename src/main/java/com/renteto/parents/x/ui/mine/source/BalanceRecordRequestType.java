/*
 * Defines five labelled, indexed record categories that can be passed between Android components
 * as Parcelables. Each instance writes its label and then its index, and is rebuilt from a parcel
 * in that same order.
 */
package com.renteto.parents.x.ui.mine.source;

import android.os.Parcel;
import android.os.Parcelable;

public class BalanceRecordRequestType implements Parcelable {
    /**
     * Indices run from 0 to 4 in declaration order. An instance rebuilt from a parcel is a new
     * object, and without an equals override it is not == to any of these constants.
     */
    public static BalanceRecordRequestType TYPE_ONE = new BalanceRecordRequestType("余额明细",0);
    public static BalanceRecordRequestType TYPE_TWO = new BalanceRecordRequestType("充值记录",1);
    public static BalanceRecordRequestType TYPE_THREE = new BalanceRecordRequestType("支付记录",2);
    public static BalanceRecordRequestType TYPE_FOUR = new BalanceRecordRequestType("退款记录",3);
    public static BalanceRecordRequestType TYPE_FIVE = new BalanceRecordRequestType("提现记录",4);

    private String label;
    private int index;

    private BalanceRecordRequestType(String label, int index) {
        this.label = label;
        this.index = index;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.label);
        dest.writeInt(this.index);
    }

    protected BalanceRecordRequestType(Parcel in) {
        this.label = in.readString();
        this.index = in.readInt();
    }

    public static final Creator<BalanceRecordRequestType> CREATOR = new Creator<BalanceRecordRequestType>() {
        @Override
        public BalanceRecordRequestType createFromParcel(Parcel source) {
            return new BalanceRecordRequestType(source);
        }

        @Override
        public BalanceRecordRequestType[] newArray(int size) {
            return new BalanceRecordRequestType[size];
        }
    };
}
