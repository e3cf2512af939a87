package com.app.model;

import java.io.Serializable;

/**
 * One answer offered for a question (see QaInfo).
 */
public class Answer implements Serializable {
    private static final long serialVersionUID = 4427227760568L;

    private String id;
    private String content;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
