/*
 * Organization tree answer. result.data is the root DataBean: its sublist holds child DataBeans to
 * any depth, and its user_info holds the members at that node. The node class and the member class
 * both implement Parcelable. Each writes its String fields and then its typed lists in one fixed
 * sequence, and reads them back in that same sequence through CREATOR. A whole subtree is packed
 * at once, because a node's sublist is written recursively with each child's own writeToParcel.
 */
package com.renteto.parents.api.response;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

public class OrganizationResponse extends BaseResponse {
    public ResultBean result;

    public static class ResultBean {
        public DataBean data;

        /**
         * One node of the organization tree: its own members in user_info and the nodes below
         * it in sublist. num is the member count as text. Parcelable, so a node can travel in an
         * Intent.
         */
        public static class DataBean implements Parcelable {
            public String id;
            public String name;
            public String pid;
            public String type;
            public String num;
            public String depth;
            public List<UserInfoBean> user_info;
            public List<DataBean> sublist;

            /**
             * No-argument constructor, needed beside the Parcel one so a node can be made without
             * a Parcel.
             */
            public DataBean() {
            }

            /**
             * Reads in the order writeToParcel writes: six strings, then the members, then the
             * children. Moving or adding a field on one side alone shifts every later read.
             */
            protected DataBean(Parcel in) {
                id = in.readString();
                name = in.readString();
                pid = in.readString();
                type = in.readString();
                num = in.readString();
                depth = in.readString();
                user_info = in.createTypedArrayList(UserInfoBean.CREATOR);
                // Recurses through DataBean.CREATOR, so each child rebuilds its own members and
                // children; a deep tree means deep recursion both when writing and when reading.
                sublist = in.createTypedArrayList(DataBean.CREATOR);
            }

            /**
             * Android looks up this field by name to rebuild a DataBean, and createTypedArrayList
             * uses it for sublist.
             */
            public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
                @Override
                public DataBean createFromParcel(Parcel in) {
                    return new DataBean(in);
                }

                @Override
                public DataBean[] newArray(int size) {
                    return new DataBean[size];
                }
            };

            @Override
            public int describeContents() {
                // The parcel holds no file descriptors, so it reports no content flags.
                return 0;
            }

            /**
             * Same order as the Parcel constructor; a null list reads back as null.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(id);
                dest.writeString(name);
                dest.writeString(pid);
                dest.writeString(type);
                dest.writeString(num);
                dest.writeString(depth);
                dest.writeTypedList(user_info);
                dest.writeTypedList(sublist);
            }

            /**
             * One member of a node: ids, nickname, phone, user type and avatar, all Strings,
             * parcelled in the order they are declared.
             */
            public static class UserInfoBean implements Parcelable {
                public String member_id;
                public String emp_id;
                public String nickname;
                public String phone;
                public String user_type;
                public String avatar;

                public UserInfoBean() {
                }

                /**
                 * Must mirror writeToParcel below field for field, or every value after the first
                 * mismatch is scrambled.
                 */
                protected UserInfoBean(Parcel in) {
                    member_id = in.readString();
                    emp_id = in.readString();
                    nickname = in.readString();
                    phone = in.readString();
                    user_type = in.readString();
                    avatar = in.readString();
                }

                public static final Creator<UserInfoBean> CREATOR = new Creator<UserInfoBean>() {
                    @Override
                    public UserInfoBean createFromParcel(Parcel in) {
                        return new UserInfoBean(in);
                    }

                    @Override
                    public UserInfoBean[] newArray(int size) {
                        return new UserInfoBean[size];
                    }
                };

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeString(member_id);
                    dest.writeString(emp_id);
                    dest.writeString(nickname);
                    dest.writeString(phone);
                    dest.writeString(user_type);
                    dest.writeString(avatar);
                }
            }
        }
    }
}
