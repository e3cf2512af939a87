/*
 * Holds a page number and a page size as ints, which the constructor sets together with no check
 * for zero or negative values.
 */
package com.app.model.request;

public class DynamicIndexRequest {
    private int pageNum;
    private int pageSize;

    /**
     * Both parameters are ints, so passing them in swapped order still compiles.
     */
    public DynamicIndexRequest(int pageNum, int pageSize) {
        this.pageNum = pageNum;
        this.pageSize = pageSize;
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
