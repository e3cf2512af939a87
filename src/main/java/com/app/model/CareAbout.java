package com.app.model;

import java.io.Serializable;

/**
 * The kind of relationship the user accepts, as an id of the dictionary and its name.
 */
public class CareAbout implements Serializable {
    private static final long serialVersionUID = 1169381624961L;

    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
