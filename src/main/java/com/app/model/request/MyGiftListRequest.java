package com.app.model.request;

/**
 * The gifts the user received (type 1) or sent (type 2), a page at a time; pageNum counts from 1.
 */
public class MyGiftListRequest {
    private int type;
    private int pageNum;
    private int pageSize;

    public MyGiftListRequest(int type, int pageNum, int pageSize) {
        this.type = type;
        this.pageNum = pageNum;
        this.pageSize = pageSize;
    }

    public int getType() {
        return type;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }
}
