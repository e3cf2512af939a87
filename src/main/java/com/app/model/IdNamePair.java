package com.app.model;

import java.io.Serializable;

/**
 * One entry of an option dictionary (KvsDataManager): the id sent to the server and the name shown.
 * index is the entry's position in the dictionary, check whether it is picked in a list.
 */
public class IdNamePair implements Serializable {
    private static final long serialVersionUID = 15463808078102L;

    private String id;
    private String name;
    private int index;
    private boolean check;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
