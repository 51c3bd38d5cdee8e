package com.renteto.parents.api.dao;

/**
 * A course category of any level. pid is "0" for a top-level category; level joins the ids
 * from the top down with "-", for example "4-48-182" for a third-level one. The levels of
 * CategoryResponse extend this class, so the server's entries are stored as they come.
 */
public class Category {

    private String id;
    private String name;
    private String pid;
    private String level;

    public Category() {
    }

    public Category(String id, String name, String pid, String level) {
        this.id = id;
        this.name = name;
        this.pid = pid;
        this.level = level;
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

    public String getPid() {
        return this.pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getLevel() {
        return this.level;
    }

    public void setLevel(String level) {
        this.level = level;
    }
}
