/*
 * Holds one country row for a home list: an id, a display name, an int sign and a boolean
 * selection flag, all set together by the constructor and changeable through setters. Unlike
 * Country, it is not Serializable and keeps selection as a boolean rather than a 0/1 int.
 */
package com.app.model;

public class CountryHomeBean {


    /**
     * id : 1
     * CountryName : 中国 CountrySign : 0
     */
    private int id;
    /**
     * These two field names start with a capital letter, so the constructor and setters can assign
     * them without this.
     */
    private String CountryName;
    private int CountrySign;
    private boolean isSelect;

    public CountryHomeBean(int id, String countryName, int countrySign, boolean isSelect) {
        this.id = id;
        CountryName = countryName;
        CountrySign = countrySign;
        this.isSelect = isSelect;
    }

    public String getCountryName() {
        return CountryName;
    }

    public int getCountrySign() {
        return CountrySign;
    }

    public int getId() {
        return id;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setCountryName(String countryName) {
        CountryName = countryName;
    }

    public void setCountrySign(int countrySign) {
        CountrySign = countrySign;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

}
