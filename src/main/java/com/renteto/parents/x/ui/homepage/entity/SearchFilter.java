/*
 * Holds the conditions of one search and carries them between screens. The nested builder creates
 * a filter with its type already set, the setters let result screens change single conditions, and
 * equals and hashCode both compare the string toString builds, so two filters match when their
 * type and nine conditions agree. Parceling writes the fields in a fixed order that the Parcel
 * constructor reads back in the same order. The category travels as four strings behind a presence
 * flag and is rebuilt as a new Category on the other side.
 */
package com.renteto.parents.x.ui.homepage.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.renteto.parents.api.dao.Category;

/**
 * What a search asks for: the result type (0 teachers, 1 campuses, 2 courses) and the conditions
 * the result pages send (keyword, category, district or distance, campus, teacher, sort, class
 * date, discount plan). Handed between the search screens as a Parcelable; two filters are equal
 * when they ask for the same results.
 */
public class SearchFilter implements Parcelable, Cloneable {
    /**
     * Values of searchType. toString writes the raw number, so filters whose types differ are
     * never equal.
     */
    public static final int TYPE_TEACHER = 0;
    public static final int TYPE_CAMPUS = 1;
    public static final int TYPE_COURSE = 2;

    private int searchType = TYPE_TEACHER;
    /**
     * Display name kept beside searchType. The builder methods set both together, but
     * setSearchType alone leaves this name unchanged.
     */
    private String searchTypeName = "老师";
    /**
     * Set only by the builder's fromDiscount(true) and by unparceling; there is no setter.
     */
    private boolean fixedType;
    private String keyword;
    private Category category;
    private String districtId;
    private String distanceId;
    private String campusId;
    private String teacherId;
    private String sortType;
    private String classDate;
    /**
     * Like fixedType, set only through the builder and the Parcel constructor.
     */
    private String discountId;
    private boolean fromDiscount;

    public SearchFilter() {
    }

    public int getSearchType() {
        return searchType;
    }

    public void setSearchType(int searchType) {
        this.searchType = searchType;
    }

    public String getSearchTypeName() {
        return searchTypeName;
    }

    public void setSearchTypeName(String searchTypeName) {
        this.searchTypeName = searchTypeName;
    }

    /** A fixed type may not be switched on the search screens. */
    public boolean isFixedType() {
        return fixedType;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public Category getCategory() {
        return category;
    }

    public void setCategory(Category category) {
        this.category = category;
    }

    public String getCategoryId() {
        // Null when no category is chosen. toString and the search requests use this id, so two
        // categories with the same id count as the same condition.
        return category == null ? null : category.getId();
    }

    public String getDistrictId() {
        return districtId;
    }

    public void setDistrictId(String districtId) {
        this.districtId = districtId;
    }

    public String getDistanceId() {
        return distanceId;
    }

    public void setDistanceId(String distanceId) {
        this.distanceId = distanceId;
    }

    public String getCampusId() {
        return campusId;
    }

    public void setCampusId(String campusId) {
        this.campusId = campusId;
    }

    public String getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(String teacherId) {
        this.teacherId = teacherId;
    }

    public String getSortType() {
        return sortType;
    }

    public void setSortType(String sortType) {
        this.sortType = sortType;
    }

    public String getClassDate() {
        return classDate;
    }

    public void setClassDate(String classDate) {
        this.classDate = classDate;
    }

    public String getDiscountId() {
        return discountId;
    }

    public boolean isFromDiscount() {
        return fromDiscount;
    }

    /** A separate filter with the same conditions; the category object is shared. */
    public SearchFilter copy() throws CloneNotSupportedException {
        // Object.clone copies each field as it is. CloneNotSupportedException cannot actually
        // occur, because the class implements Cloneable.
        return (SearchFilter) super.clone();
    }

    @Override
    public boolean equals(Object o) {
        // searchTypeName, fixedType and fromDiscount are not part of the string, so they never
        // affect equality. Example: a filter with keyword null and one with keyword "" both yield
        // " keyword=" and are equal.
        return o instanceof SearchFilter && toString().equals(o.toString());
    }

    @Override
    public int hashCode() {
        // Derived from the same string as equals, so equal filters always hash alike and can serve
        // as map keys or set members.
        return toString().hashCode();
    }

    /** The conditions that decide the results; an empty value reads as an unset one. */
    @Override
    public String toString() {
        return "type=" + searchType
                + " keyword=" + text(keyword)
                + " category=" + text(getCategoryId())
                + " district=" + text(districtId)
                + " distance=" + text(distanceId)
                + " campus=" + text(campusId)
                + " teacher=" + text(teacherId)
                + " sort=" + text(sortType)
                + " classDate=" + text(classDate)
                + " discount=" + text(discountId);
    }

    private static String text(String value) {
        // TextUtils.isEmpty is true for both null and a zero-length string, so both print as
        // nothing.
        return TextUtils.isEmpty(value) ? "" : value;
    }

    @Override
    public int describeContents() {
        // Nothing here writes a file descriptor, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must stay in step with SearchFilter(Parcel). Adding or moving a field in
        // only one of them shifts every later read.
        dest.writeInt(searchType);
        dest.writeString(searchTypeName);
        dest.writeInt(fixedType ? 1 : 0);
        dest.writeString(keyword);
        // A 0 means no category and no category strings follow. A 1 means exactly four strings
        // follow.
        dest.writeInt(category == null ? 0 : 1);
        if (category != null) {
            dest.writeString(category.getId());
            dest.writeString(category.getName());
            dest.writeString(category.getPid());
            dest.writeString(category.getLevel());
        }
        dest.writeString(districtId);
        dest.writeString(distanceId);
        dest.writeString(campusId);
        dest.writeString(teacherId);
        dest.writeString(sortType);
        dest.writeString(classDate);
        dest.writeString(discountId);
        dest.writeInt(fromDiscount ? 1 : 0);
    }

    /**
     * Reads in exactly the order writeToParcel wrote.
     */
    protected SearchFilter(Parcel in) {
        searchType = in.readInt();
        searchTypeName = in.readString();
        fixedType = in.readInt() == 1;
        keyword = in.readString();
        if (in.readInt() == 1) {
            // Java evaluates arguments left to right, so the four reads arrive in the order id,
            // name, pid, level, as written.
            category = new Category(in.readString(), in.readString(), in.readString(), in.readString());
        }
        districtId = in.readString();
        distanceId = in.readString();
        campusId = in.readString();
        teacherId = in.readString();
        sortType = in.readString();
        classDate = in.readString();
        discountId = in.readString();
        fromDiscount = in.readInt() == 1;
    }

    public static final Creator<SearchFilter> CREATOR = new Creator<SearchFilter>() {
        @Override
        public SearchFilter createFromParcel(Parcel source) {
            return new SearchFilter(source);
        }

        @Override
        public SearchFilter[] newArray(int size) {
            return new SearchFilter[size];
        }
    };

    /**
     * Builds the filter a search starts from: teachers by default, campuses or teachers by
     * name, courses of one discount plan when it comes from a discount.
     */
    public static class SearchFilterBuilder {
        /**
         * One filter per builder. Every build method returns this same instance, so calling two of
         * them still yields a single shared object.
         */
        private final SearchFilter filter = new SearchFilter();

        public SearchFilterBuilder setCategory(Category category) {
            filter.category = category;
            return this;
        }

        public SearchFilterBuilder discountId(String discountId) {
            filter.discountId = discountId;
            return this;
        }

        /** The courses of a discount plan: the type is fixed to courses. */
        public SearchFilterBuilder fromDiscount(boolean fromDiscount) {
            filter.fromDiscount = fromDiscount;
            // fromDiscount(false) only records the flag and keeps whatever type is already set.
            if (fromDiscount) {
                filter.searchType = TYPE_COURSE;
                filter.searchTypeName = "课程";
                filter.fixedType = true;
            }
            return this;
        }

        public SearchFilter build() {
            return filter;
        }

        /** The home search: teachers, no condition. */
        public SearchFilter buildWithDefaults() {
            // Overwrites the type and its name, including a course type set by fromDiscount;
            // fixedType and fromDiscount stay as they were.
            filter.searchType = TYPE_TEACHER;
            filter.searchTypeName = "老师";
            return filter;
        }

        /**
         * In the shown code this has the same effect as buildWithDefaults.
         */
        public SearchFilter buildTeacherFilter() {
            filter.searchType = TYPE_TEACHER;
            filter.searchTypeName = "老师";
            return filter;
        }

        public SearchFilter buildCampusFilter() {
            // Like the teacher builders, it replaces any type set earlier on this builder.
            filter.searchType = TYPE_CAMPUS;
            filter.searchTypeName = "校区";
            return filter;
        }
    }
}
