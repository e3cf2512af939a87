/*
 * Holds one reply as an id, its text and an int count, in a plain Serializable bean whose fields
 * are read and written only through the paired getters and setters.
 */
package com.app.model;

import java.io.Serializable;

/**
 * A new reply pushed with a PushMsg.
 */
public class NewReplyMsg implements Serializable {
    private static final long serialVersionUID = 9610404488580L;

    private String id;
    private String content;
    /**
     * Defaults to 0 until setCount is called, and no range check is made, so a negative value is
     * stored as given.
     */
    private int count;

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

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
