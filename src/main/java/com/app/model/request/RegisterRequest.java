/*
 * Gathers the sign-up data: age and gender as ints, a LocationInfo, an adid string and a
 * testCountryId. The constructor sets them all at once and each can be replaced through its
 * setter.
 */
package com.app.model.request;

import com.app.model.LocationInfo;

public class RegisterRequest {
    /**
     * Neither age nor gender is range-checked, so any int, zero included, is sent as given.
     */
    private int age;
    private int gender;
    private LocationInfo locationInfo;
    private String adid;
    /**
     * As a primitive int this field can never be absent; callers must pass some value, and zero is
     * sent like any other.
     */
    private int testCountryId;

    public RegisterRequest(int age, int gender, LocationInfo locationInfo, String adid, int testCountryId) {
        this.age = age;
        this.gender = gender;
        this.locationInfo = locationInfo;
        this.adid = adid;
        this.testCountryId = testCountryId;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public LocationInfo getLocationInfo() {
        return locationInfo;
    }

    public void setLocationInfo(LocationInfo locationInfo) {
        this.locationInfo = locationInfo;
    }

    public String getAdid() {
        return adid;
    }

    public void setAdid(String adid) {
        this.adid = adid;
    }

    public int getTestCountryId() {
        return testCountryId;
    }

    public void setTestCountryId(int testCountryId) {
        this.testCountryId = testCountryId;
    }
}
