/*
 * Holds one IM group as five nullable strings and moves it between Android components as a Parcel.
 * Constructors build it from raw values, from a group-list result, or from id, name and avatar
 * alone, with type and created left null. writeToParcel and the Parcel constructor must keep the
 * same five-field order, and GroupsDao stores the same fields in the GROUPS table.
 */
package com.renteto.parents.api.dao;

import android.os.Parcel;
import android.os.Parcelable;
import com.renteto.parents.api.response.GroupListResponse;

/**
 * An IM group. Parcelable, so a group can travel in an Intent or Bundle.
 */
public class Groups implements Parcelable {

    public String id;
    public String group_name;
    public String group_avatar;
    public String type;
    public String created;

    public Groups() {
    }

    /**
     * Parameter order is the GROUPS column order, which GroupsDao.readEntity relies on when it
     * calls this constructor positionally.
     */
    public Groups(String id, String group_name, String group_avatar, String type, String created) {
        this.id = id;
        this.group_name = group_name;
        this.group_avatar = group_avatar;
        this.type = type;
        this.created = created;
    }

    /**
     * A group known only by its RongCloud info.
     */
    public Groups(String id, String group_name, String group_avatar) {
        this(id, group_name, group_avatar, null, null);
    }

    /**
     * A group as the group list returns it.
     */
    public Groups(GroupListResponse.ResultBean group) {
        // Copies the five fields of the list result one to one. group must not be null, since its
        // fields are read directly.
        this(group.id, group.group_name, group.group_avatar, group.type, group.created);
    }

    protected Groups(Parcel in) {
        // Java evaluates arguments left to right, so the five readString calls take values in the
        // order writeToParcel wrote them.
        this(in.readString(), in.readString(), in.readString(), in.readString(), in.readString());
    }

    /**
     * Android finds this factory by the field name CREATOR, and newArray returns an array of nulls
     * of the requested size.
     */
    public static final Creator<Groups> CREATOR = new Creator<Groups>() {
        @Override
        public Groups createFromParcel(Parcel in) {
            return new Groups(in);
        }

        @Override
        public Groups[] newArray(int size) {
            return new Groups[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes every field in declaration order, the order the Parcel constructor reads them in.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A field added here must be read at the same position in the Parcel constructor, or each
        // later field is read into the wrong slot.
        dest.writeString(id);
        dest.writeString(group_name);
        dest.writeString(group_avatar);
        dest.writeString(type);
        dest.writeString(created);
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGroup_name() {
        return this.group_name;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }

    public String getGroup_avatar() {
        return this.group_avatar;
    }

    public void setGroup_avatar(String group_avatar) {
        this.group_avatar = group_avatar;
    }

    public String getType() {
        return this.type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCreated() {
        return this.created;
    }

    public void setCreated(String created) {
        this.created = created;
    }
}
