/*
 * Plain entity for one child record with thirteen string fields. ChildDao builds it through the
 * all-fields constructor when reading rows and fills or reads it through the setters and getters.
 * No field is parsed or checked; each value is kept exactly as it was set.
 */
package com.renteto.parents.api.dao;

/**
 * One of the signed-in parent's children, stored from the student list.
 */
public class Child {

    /**
     * Used by ChildDao as the key of the CHILD row, so it must be non-null before the entity is
     * stored.
     */
    private String id;
    private String avatar;
    private String name;
    /**
     * Held as text, not a boolean; whatever string is set is what gets stored.
     */
    private String is_default;
    private String sex;
    /**
     * A plain string with no date parsing, so its format is whatever the caller supplied.
     */
    private String birthday;
    private String relation;
    /**
     * Also plain text and stored unchanged.
     */
    private String is_new_old_student;
    private String telephone;
    /**
     * Stored next to student_school_name, but nothing in this class keeps the two consistent.
     */
    private String student_school_id;
    private String student_school_name;
    private String grade;
    private String contacter;

    public Child() {
    }

    /**
     * Parameter order matches the column order ChildDao reads in readEntity, which passes columns
     * 0 to 12 by position; since all thirteen are strings, reordering the parameters would still
     * compile but would silently swap fields.
     */
    public Child(String id, String avatar, String name, String is_default, String sex, String birthday, String relation, String is_new_old_student, String telephone, String student_school_id, String student_school_name, String grade, String contacter) {
        this.id = id;
        this.avatar = avatar;
        this.name = name;
        this.is_default = is_default;
        this.sex = sex;
        this.birthday = birthday;
        this.relation = relation;
        this.is_new_old_student = is_new_old_student;
        this.telephone = telephone;
        this.student_school_id = student_school_id;
        this.student_school_name = student_school_name;
        this.grade = grade;
        this.contacter = contacter;
    }

    /**
     * The getters and setters do no checking or copying and just read or replace the field.
     */
    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAvatar() {
        return this.avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIs_default() {
        return this.is_default;
    }

    public void setIs_default(String is_default) {
        this.is_default = is_default;
    }

    public String getSex() {
        return this.sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getBirthday() {
        return this.birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getRelation() {
        return this.relation;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }

    public String getIs_new_old_student() {
        return this.is_new_old_student;
    }

    public void setIs_new_old_student(String is_new_old_student) {
        this.is_new_old_student = is_new_old_student;
    }

    public String getTelephone() {
        return this.telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getStudent_school_id() {
        return this.student_school_id;
    }

    public void setStudent_school_id(String student_school_id) {
        this.student_school_id = student_school_id;
    }

    public String getStudent_school_name() {
        return this.student_school_name;
    }

    public void setStudent_school_name(String student_school_name) {
        this.student_school_name = student_school_name;
    }

    public String getGrade() {
        return this.grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getContacter() {
        return this.contacter;
    }

    public void setContacter(String contacter) {
        this.contacter = contacter;
    }
}
