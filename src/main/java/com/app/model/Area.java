/*
 * Stores a user's place at four levels, country, province, city and a finest area level, each as a
 * numeric id with its display name, plus a country logo. It has no logic: each getter returns the
 * field as set, so unset ids read as 0 and unset names as null.
 */
package com.app.model;

import java.io.Serializable;

/**
 * Where a user is: country, province, city and district, each by id and name.
 */
public class Area implements Serializable {
    /**
     * Fixed so stored or passed copies still deserialize after fields are added.
     */
    private static final long serialVersionUID = 22953169226682L;

    /**
     * Java's default of 0 is what an id reads as when it was never set.
     */
    private int countryId;
    private String countryName;
    /**
     * Only the country level carries a logo.
     */
    private String countryLogo;
    private int provinceId;
    private String provinceName;
    private int cityId;
    private String cityName;
    /**
     * The finest of the four levels, below the city.
     */
    private int areaId;
    private String areaName;

    public int getCountryId() {
        return countryId;
    }

    public void setCountryId(int countryId) {
        this.countryId = countryId;
    }

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public String getCountryLogo() {
        return countryLogo;
    }

    public void setCountryLogo(String countryLogo) {
        this.countryLogo = countryLogo;
    }

    public int getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(int provinceId) {
        this.provinceId = provinceId;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public int getAreaId() {
        return areaId;
    }

    public void setAreaId(int areaId) {
        this.areaId = areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }
}
