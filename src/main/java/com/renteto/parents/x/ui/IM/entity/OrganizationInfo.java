/*
 * Models one organization node built from an OrganizationResponse DataBean: its ids, name, type,
 * count and depth, its members converted to Friend objects, and its raw child beans. The bean
 * constructor performs the conversion. The Parcelable part carries only the six string fields and
 * the checked flag, so after a parcel round trip friends and subList are null. writeToParcel and
 * the Parcel constructor must keep the same field order.
 */
package com.renteto.parents.x.ui.IM.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.renteto.parents.api.ApiInitializer;
import com.renteto.parents.api.dao.Friend;
import com.renteto.parents.api.response.OrganizationResponse;
import com.renteto.parents.x.ui.IM.utils.ContactNameUtils;

import java.util.ArrayList;
import java.util.List;

public class OrganizationInfo implements Parcelable {

    private String organizationId;

    private String name;

    private String parentId;

    private String type;

    private String count;

    private List<Friend> friends;

    private String depth;

    private List<OrganizationResponse.ResultBean.DataBean> subList;

    /**
     * Defaults to false. In this class only the Parcel constructor assigns it, from a byte where
     * any non-zero value means true.
     */
    private boolean checked;

    /**
     * Leaves every reference field null and checked false.
     */
    public OrganizationInfo(){

    }

    public OrganizationInfo(OrganizationResponse.ResultBean.DataBean bean){
        organizationId = bean.id;
        name = bean.name;
        parentId = bean.pid;
        type = bean.type;
        count = bean.num;
        friends = new ArrayList<>();
        // bean.user_info must be non-null. An empty list yields an empty, non-null friends list.
        for(OrganizationResponse.ResultBean.DataBean.UserInfoBean item : bean.user_info){
            // The display name comes from ContactNameUtils using nickname, phone and user type.
            // The sixth argument is an empty string, the seventh a fixed "2", and the last the
            // current client id from ApiInitializer.
            Friend friend = new Friend(item.member_id,item.emp_id, ContactNameUtils.getDisplayName(item.nickname,item.phone,item.user_type),item.avatar,"",item.phone,"2",item.user_type,ApiInitializer.getClientId());
            friends.add(friend);
        }
        depth = bean.depth;
        // Child beans are stored as received and are not converted into OrganizationInfo
        // instances.
        subList = bean.sublist;
    }

    protected OrganizationInfo(Parcel in) {
        organizationId = in.readString();
        name = in.readString();
        parentId = in.readString();
        type = in.readString();
        count = in.readString();
        depth = in.readString();
        // The read order must match writeToParcel: six strings, then one flag byte.
        checked = in.readByte() != 0;
    }

    public static final Creator<OrganizationInfo> CREATOR = new Creator<OrganizationInfo>() {
        @Override
        public OrganizationInfo createFromParcel(Parcel in) {
            return new OrganizationInfo(in);
        }

        @Override
        public OrganizationInfo[] newArray(int size) {
            return new OrganizationInfo[size];
        }
    };

    public List<Friend> getFriends() {
        return friends;
    }

    public List<OrganizationResponse.ResultBean.DataBean> getSubList() {
        return subList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(organizationId);
        dest.writeString(name);
        dest.writeString(parentId);
        dest.writeString(type);
        dest.writeString(count);
        dest.writeString(depth);
        // Writes 1 or 0 so that the Parcel constructor's non-zero test restores the same boolean.
        dest.writeByte((byte) (checked ? 1 : 0));
    }
}
