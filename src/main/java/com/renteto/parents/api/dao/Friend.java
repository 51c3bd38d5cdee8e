/*
 * Holds one IM contact as nine nullable strings and moves it between Android components as a
 * Parcel. The full constructor sets every field. The shorter ones pass null for fields their
 * source lacks, and the GroupMember one turns a group member into a contact. writeToParcel and the
 * Parcel constructor must keep the same nine-field order, and FriendDao stores the same nine
 * fields in the FRIEND table.
 */
package com.renteto.parents.api.dao;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An IM contact. isSelect is "1" while the contact is picked in a selection list and "2" when
 * not. Parcelable, so a contact can travel in an Intent or Bundle.
 */
public class Friend implements Parcelable {

    /**
     * Primary key in FriendDao, whose ID column is NOT NULL, so it must be set before the contact
     * is saved there.
     */
    private String id;
    private String empId;
    private String name;
    private String portraitUri;
    private String remarkName;
    private String phone;
    private String isSelect;
    private String userType;
    private String merchantId;

    public Friend() {
    }

    public Friend(String id, String empId, String name, String portraitUri, String remarkName, String phone, String isSelect, String userType, String merchantId) {
        this.id = id;
        this.empId = empId;
        this.name = name;
        this.portraitUri = portraitUri;
        this.remarkName = remarkName;
        this.phone = phone;
        this.isSelect = isSelect;
        this.userType = userType;
        this.merchantId = merchantId;
    }

    /**
     * A contact from the acquaintance list, which has no employee id and no selection state.
     */
    public Friend(String id, String name, String portraitUri, String remarkName, String phone, String userType,
                  String merchantId) {
        // Argument order differs from the full constructor: remarkName comes before phone here.
        // empId and isSelect are filled with null.
        this(id, null, name, portraitUri, remarkName, phone, null, userType, merchantId);
    }

    /**
     * A contact known only by its user info.
     */
    public Friend(String id, String name, String portraitUri, String phone, String userType) {
        // Leaves empId, remarkName, isSelect and merchantId null, so a caller that needs any of
        // them must set it afterwards.
        this(id, null, name, portraitUri, null, phone, null, userType, null);
    }

    /**
     * The contact behind a group member.
     */
    public Friend(GroupMember member) {
        // The contact id comes from user_id, not from the member's own id, and no phone is passed.
        // merchant_id is set in a separate step because the five-argument constructor has no
        // parameter for it.
        this(member.user_id, member.user_name, member.user_avatar, null, member.user_type);
        this.merchantId = member.merchant_id;
    }

    protected Friend(Parcel in) {
        // Java evaluates arguments left to right, so the nine readString calls read the Parcel in
        // the order writeToParcel wrote it, from id through merchantId.
        this(in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString(),
                in.readString(), in.readString(), in.readString());
    }

    /**
     * Android looks up this static field by the name CREATOR to rebuild a Friend from a Parcel.
     * newArray returns an array of nulls of the requested size.
     */
    public static final Creator<Friend> CREATOR = new Creator<Friend>() {
        @Override
        public Friend createFromParcel(Parcel in) {
            return new Friend(in);
        }

        @Override
        public Friend[] newArray(int size) {
            return new Friend[size];
        }
    };

    @Override
    public int describeContents() {
        // None of the fields is a file descriptor, so no special contents are reported.
        return 0;
    }

    /**
     * Writes every field in declaration order, the order the Parcel constructor reads them in.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A field added here must also be read at the same position in the Parcel constructor, or
        // every field after it is read into the wrong slot.
        dest.writeString(id);
        dest.writeString(empId);
        dest.writeString(name);
        dest.writeString(portraitUri);
        dest.writeString(remarkName);
        dest.writeString(phone);
        dest.writeString(isSelect);
        dest.writeString(userType);
        dest.writeString(merchantId);
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getEmpId() {
        return this.empId;
    }

    public void setEmpId(String empId) {
        this.empId = empId;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPortraitUri() {
        return this.portraitUri;
    }

    public void setPortraitUri(String portraitUri) {
        this.portraitUri = portraitUri;
    }

    public String getRemarkName() {
        return this.remarkName;
    }

    public void setRemarkName(String remarkName) {
        this.remarkName = remarkName;
    }

    public String getPhone() {
        return this.phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getIsSelect() {
        return this.isSelect;
    }

    public void setIsSelect(String isSelect) {
        this.isSelect = isSelect;
    }

    public String getUserType() {
        return this.userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getMerchantId() {
        return this.merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }
}
