/*
 * Plain data holder for one parent's id, name, username, phone and avatar; ParentDao stores it
 * with id as the primary key and fills it through either the five-argument constructor or the
 * setters.
 */
package com.renteto.parents.api.dao;

/**
 * The signed-in parent, as the login and parent-detail answers carry it.
 */
public class Parent {

    private String id;
    private String name;
    private String username;
    private String phone;
    private String avatar;

    /**
     * Empty instance, to be filled field by field through the setters.
     */
    public Parent() {
    }

    /**
     * Argument order matches the PARENT column order that ParentDao.readEntity reads, columns 0 to
     * 4.
     */
    public Parent(String id, String name, String username, String phone, String avatar) {
        this.id = id;
        this.name = name;
        this.username = username;
        this.phone = phone;
        this.avatar = avatar;
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUsername() {
        return this.username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPhone() {
        return this.phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAvatar() {
        return this.avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
