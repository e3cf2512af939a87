/*
 * Pairs a user's profile with the distance to that user and three int codes: type, greeting state
 * and follow state. It is a serializable bean that only stores and returns these values.
 */
package com.app.model;

import java.io.Serializable;

/**
 * A user near the current one, with the distance between them.
 */
public class NearbyUser implements Serializable {
    private static final long serialVersionUID = 5204541889091L;

    private UserBase userBase;
    /**
     * Kept as text, so it is shown as given and not used for arithmetic.
     */
    private String distance;
    /**
     * type, isSayHello and isFollow are int codes stored as given, with no checks.
     */
    private int type;
    private int isSayHello;
    private int isFollow;

    public UserBase getUserBase() {
        return userBase;
    }

    public void setUserBase(UserBase userBase) {
        this.userBase = userBase;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getIsSayHello() {
        return isSayHello;
    }

    public void setIsSayHello(int isSayHello) {
        this.isSayHello = isSayHello;
    }

    public int getIsFollow() {
        return isFollow;
    }

    public void setIsFollow(int isFollow) {
        this.isFollow = isFollow;
    }
}
