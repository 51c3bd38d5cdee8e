/*
 * Returns one page of campus search results, each Campus a plain set of text fields. Campus also
 * implements Parcelable so a result can be passed between Android components: writeToParcel writes
 * the twelve fields in a fixed order, and the Parcel constructor, reached through CREATOR, reads
 * them back in that same order.
 */
package com.renteto.parents.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 智能搜索机构
 */

public class SearchCampusResponse extends BaseResponse {

    public Result result;

    public static class Result {

        public int total;
        public int total_page;

        public List<Campus> data;

        /**
         * A new field must be written in writeToParcel and read in the Parcel constructor at the
         * same position, or every later field shifts into the wrong member.
         */
        public static class Campus implements Parcelable {
            public String id;
            public String name;
            public String district_name;
            public String teacher_count;
            public String goods_count;
            public String address;
            public String comment_sum;
            public String comment_score;
            public String nearest;
            public String browse_number;
            public String smart_sort;
            public String is_recommend;

            @Override
            public int describeContents() {
                // Zero because only strings are written, with no file descriptors.
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.id);
                dest.writeString(this.name);
                dest.writeString(this.district_name);
                dest.writeString(this.teacher_count);
                dest.writeString(this.goods_count);
                dest.writeString(this.address);
                dest.writeString(this.comment_sum);
                dest.writeString(this.comment_score);
                dest.writeString(this.nearest);
                dest.writeString(this.browse_number);
                dest.writeString(this.smart_sort);
                dest.writeString(this.is_recommend);
            }

            /**
             * Kept because declaring the Parcel constructor removes the implicit no-argument
             * constructor, which plain construction needs.
             */
            public Campus() {
            }

            protected Campus(Parcel in) {
                this.id = in.readString();
                this.name = in.readString();
                this.district_name = in.readString();
                this.teacher_count = in.readString();
                this.goods_count = in.readString();
                this.address = in.readString();
                this.comment_sum = in.readString();
                this.comment_score = in.readString();
                this.nearest = in.readString();
                this.browse_number = in.readString();
                this.smart_sort = in.readString();
                this.is_recommend = in.readString();
            }

            /**
             * Android finds this static field by name to rebuild Campus objects; newArray sizes
             * arrays for lists of them.
             */
            public static final Parcelable.Creator<Campus> CREATOR = new Parcelable.Creator<Campus>() {
                @Override
                public Campus createFromParcel(Parcel source) {
                    return new Campus(source);
                }

                @Override
                public Campus[] newArray(int size) {
                    return new Campus[size];
                }
            };
        }
    }
}
