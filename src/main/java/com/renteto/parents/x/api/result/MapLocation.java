package com.renteto.parents.x.api.result;

/**
 * A place to show on the map screen: its title, address and coordinates, as the server sends
 * them.
 */
public class MapLocation {
    private String title;
    private String address;
    private String lng;
    private String lat;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }
}
