/*
 * Holds one IM group member as eight nullable strings, readable through public fields and through
 * getters and setters. It is filled from a group-user query result, or from a GROUP_MEMBER row by
 * GroupMemberDao. Friend reads it to build a contact. id is the primary key in GroupMemberDao,
 * while user_id becomes the Friend id.
 */
package com.renteto.parents.api.dao;

import com.renteto.parents.api.response.QueryGroupUserResponse;

/**
 * A member of an IM group. id is the group-user id (the one quitting a group sends); duty_type
 * "1" marks the group owner; students names the member's children.
 */
public class GroupMember {

    public String id;
    public String user_id;
    public String user_name;
    public String user_avatar;
    public String user_type;
    public String duty_type;
    public String merchant_id;
    /**
     * Stored as a single string, the form the STUDENTS column holds; nothing here splits it.
     */
    public String students;

    public GroupMember() {
    }

    /**
     * Parameter order is the GROUP_MEMBER column order, which GroupMemberDao.readEntity relies on
     * when it calls this constructor positionally.
     */
    public GroupMember(String id, String user_id, String user_name, String user_avatar, String user_type, String duty_type, String merchant_id, String students) {
        this.id = id;
        this.user_id = user_id;
        this.user_name = user_name;
        this.user_avatar = user_avatar;
        this.user_type = user_type;
        this.duty_type = duty_type;
        this.merchant_id = merchant_id;
        this.students = students;
    }

    /**
     * A member as the group-user query returns it.
     */
    public GroupMember(QueryGroupUserResponse.ResultBean member) {
        // Copies the eight fields of the query result one to one, in column order. member must not
        // be null, since its fields are read directly.
        this(member.id, member.user_id, member.user_name, member.user_avatar, member.user_type, member.duty_type,
                member.merchant_id, member.students);
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUser_id() {
        return this.user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUser_name() {
        return this.user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getUser_avatar() {
        return this.user_avatar;
    }

    public void setUser_avatar(String user_avatar) {
        this.user_avatar = user_avatar;
    }

    public String getUser_type() {
        return this.user_type;
    }

    public void setUser_type(String user_type) {
        this.user_type = user_type;
    }

    public String getDuty_type() {
        return this.duty_type;
    }

    public void setDuty_type(String duty_type) {
        this.duty_type = duty_type;
    }

    public String getMerchant_id() {
        return this.merchant_id;
    }

    public void setMerchant_id(String merchant_id) {
        this.merchant_id = merchant_id;
    }

    public String getStudents() {
        return this.students;
    }

    public void setStudents(String students) {
        this.students = students;
    }
}
