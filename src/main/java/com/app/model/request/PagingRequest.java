/*
 * Asks for one page of a list within a country: the country id, the page number and the page size,
 * all ints set by the constructor.
 */
package com.app.model.request;

public class PagingRequest {
    private int countryId;
    /**
     * No lower bound is enforced here, so callers must keep to whatever page numbering the server
     * expects.
     */
    private int pageNum;
    private int pageSize;

    public PagingRequest(int countryId, int pageNum, int pageSize) {
        this.countryId = countryId;
        this.pageNum = pageNum;
        this.pageSize = pageSize;
    }

    public int getCountryId() {
        return countryId;
    }

    public void setCountryId(int countryId) {
        this.countryId = countryId;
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
