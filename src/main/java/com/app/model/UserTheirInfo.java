/*
 * Pairs a title with its content as two Strings, each null until set, and User keeps a list of
 * these in theirInfoViews.
 */
package com.app.model;

import java.io.Serializable;

/**
 * One private detail of a profile.
 */
public class UserTheirInfo implements Serializable {
    private static final long serialVersionUID = 8585060303418L;

    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
