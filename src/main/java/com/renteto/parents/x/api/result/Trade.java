package com.renteto.parents.x.api.result;

/**
 * A trade (line of work) the parent can pick.
 */
public class Trade {
    private final String name;

    public Trade(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
