/*
 * Request body for a page of dynamic posts, filtered by topicId, with plain accessors.
 */
package com.app.model.request;

public class DynamicListRequest {
    private int pageNum;
    private int pageSize;
    private String topicId;
    
    /**
     * Stores the page number, page size and topic as given; nothing checks their range or whether
     * topicId is null.
     */
    public DynamicListRequest(int pageNum, int pageSize, String topicId) {
        this.pageNum = pageNum;
        this.pageSize = pageSize;
        this.topicId = topicId;
    }
    
    public int getPageNum() {
        return this.pageNum;
    }
    
    public int getPageSize() {
        return this.pageSize;
    }
    
    public String getTopicId() {
        return this.topicId;
    }
    
    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }
    
    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
    
    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }
}
