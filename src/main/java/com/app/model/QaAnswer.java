package com.app.model;

import java.io.Serializable;

/**
 * One item of the questions and answers, its id and text: an answer given or offered (QaInfo,
 * HaveAnswer).
 */
public class QaAnswer implements Serializable {
    private static final long serialVersionUID = 8573809843470L;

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
