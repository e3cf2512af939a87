/*
 * Holds one query for a country's listing page: a country id, an Area and paging numbers. The
 * constructor sets them all and each can be changed later through its setter. No field is checked,
 * so zero, negative or null values pass through unchanged.
 */
package com.app.model.request;

import com.app.model.Area;

/**
 * One page of the hot list of a country.
 */
public class GetYuanfenRequest {
    private int countryId;
    /**
     * May be null; nothing here fills in a default Area.
     */
    private Area area;
    private int pageNum;
    private int pageSize;

    public GetYuanfenRequest(int countryId, Area area, int pageNum, int pageSize) {
        this.countryId = countryId;
        this.area = area;
        this.pageNum = pageNum;
        this.pageSize = pageSize;
    }

    public int getCountryId() {
        return countryId;
    }

    public void setCountryId(int countryId) {
        this.countryId = countryId;
    }

    public Area getArea() {
        return area;
    }

    public void setArea(Area area) {
        this.area = area;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
