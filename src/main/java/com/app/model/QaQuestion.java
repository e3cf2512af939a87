package com.app.model;

import java.io.Serializable;

/**
 * A question of the questions and answers.
 */
public class QaQuestion implements Serializable {
    private static final long serialVersionUID = 12279051675468L;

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
