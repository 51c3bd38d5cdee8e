package com.renteto.parents.api.dao;

/**
 * A city that has campuses; the server sends these rows as they are stored.
 */
public class CampusCity {

    private String id;
    private String name;

    public CampusCity() {
    }

    public CampusCity(String id, String name) {
        this.id = id;
        this.name = name;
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
}
