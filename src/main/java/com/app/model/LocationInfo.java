/*
 * Holds a latitude and longitude pair with the country, province, city and address resolved for
 * it, as a serializable bean with no logic.
 */
package com.app.model;

import java.io.Serializable;

/**
 * The device's current location: coordinates and the address they resolve to.
 */
public class LocationInfo implements Serializable {
    private static final long serialVersionUID = 635891487093L;

    /**
     * Doubles default to 0.0, so an unset location reads as the point 0,0 rather than as missing.
     */
    private double latitude;
    private double longitude;
    /**
     * The address parts are strings and read as null when never set.
     */
    private String country;
    private String province;
    private String city;
    private String address;

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
