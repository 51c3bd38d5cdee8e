/*
 * Lists students, each a Student that can be sent through an Android Parcel and copied with clone.
 * writeToParcel writes thirteen string fields in a fixed order, and the Parcel constructor,
 * reached through CREATOR, reads them back in that order, so both must change together. The
 * eight-argument constructor fills only the basic profile and leaves telephone, school, grade and
 * contacter null.
 */
package com.renteto.parents.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 学生列表
 */

public class StudentsResponse extends BaseResponse {

    /**
     * The students come as a list directly, not wrapped in an object with paging fields.
     */
    public List<Student> result;


    public static class Student implements Parcelable, Cloneable {

        public static final Parcelable.Creator<Student> CREATOR = new Parcelable.Creator<Student>() {
            @Override
            public Student createFromParcel(Parcel source) {
                return new Student(source);
            }

            @Override
            public Student[] newArray(int size) {
                return new Student[size];
            }
        };

        public String id;
        public String avatar;
        public String name;
        public String is_default;
        public String sex;
        public String birthday;
        public String relation;
        public String is_new_old_student;
        public String telephone;
        public String student_school_id;
        public String student_school_name;
        public String grade;
        public String contacter;


        /**
         * super() only runs Object's constructor, so every field starts null.
         */
        public Student() {
            super();
        }

        public Student(String id, String avatar, String name, String is_default, String sex, String birthday, String relation, String is_new_old_student) {
            this.id = id;
            this.avatar = avatar;
            this.name = name;
            this.is_default = is_default;
            this.sex = sex;
            this.birthday = birthday;
            this.relation = relation;
            this.is_new_old_student = is_new_old_student;
        }

        /**
         * super.clone copies every field, then the assignments set the same String references
         * again; Strings are immutable, so changing a field on the copy never alters the original.
         * Because Student implements Cloneable, super.clone does not throw, yet callers must still
         * handle the declared CloneNotSupportedException.
         */
        @Override
        public Student clone() throws CloneNotSupportedException {
            Student s=(Student)super.clone();
            s.birthday=birthday;
            s.name=name;
            s.id=id;
            s.avatar=avatar;
            s.is_default=is_default;
            s.relation=relation;
            s.sex=sex;
            s.is_new_old_student=is_new_old_student;
            s.telephone=telephone;
            s.student_school_id=student_school_id;
            s.student_school_name=student_school_name;
            s.grade=grade;
            s.contacter=contacter;
            return s;

        }

        @Override
        public int describeContents() {
            // Zero because the parcel holds only strings.
            return 0;
        }

        /**
         * Writes id, avatar, name, is_default, sex, birthday, relation, is_new_old_student, then
         * telephone, school id, school name, grade and contacter; the Parcel constructor reads
         * this exact sequence.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.id);
            dest.writeString(this.avatar);
            dest.writeString(this.name);
            dest.writeString(this.is_default);
            dest.writeString(this.sex);
            dest.writeString(this.birthday);
            dest.writeString(this.relation);
            dest.writeString(this.is_new_old_student);
            dest.writeString(this.telephone);
            dest.writeString(this.student_school_id);
            dest.writeString(this.student_school_name);
            dest.writeString(this.grade);
            dest.writeString(this.contacter);
        }

        protected Student(Parcel in) {
            this.id = in.readString();
            this.avatar = in.readString();
            this.name = in.readString();
            this.is_default = in.readString();
            this.sex = in.readString();
            this.birthday = in.readString();
            this.relation = in.readString();
            this.is_new_old_student = in.readString();
            this.telephone = in.readString();
            this.student_school_id = in.readString();
            this.student_school_name = in.readString();
            this.grade = in.readString();
            this.contacter = in.readString();
        }

    }
}
