/*
 * Holds one city as an id and a name, both plain strings with no checks. CityDao maps id to the ID
 * primary key column and name to NAME.
 */
package com.renteto.parents.api.dao;

/**
 * A city by id and name.
 */
public class City {

    private String id;
    private String name;

    public City() {
    }

    public City(String id, String name) {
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
