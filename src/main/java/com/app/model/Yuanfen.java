/*
 * Serializable pairing of a UserBase with two int flags, isRecUser and isSayHello, that are read
 * and written as plain numbers.
 */
package com.app.model;

import java.io.Serializable;

public class Yuanfen implements Serializable {
    private static final long serialVersionUID = -916665205895145920L;
    /**
     * Both flags are ints, not booleans, so they default to 0 and any value a caller stores is
     * kept as is.
     */
    private int isRecUser;
    private int isSayHello;
    private UserBase userBase;

    public int getIsRecUser() {
        return this.isRecUser;
    }

    public int getIsSayHello() {
        return this.isSayHello;
    }

    public UserBase getUserBase() {
        return this.userBase;
    }

    public void setIsRecUser(int isRecUser) {
        this.isRecUser = isRecUser;
    }

    public void setIsSayHello(int isSayHello) {
        this.isSayHello = isSayHello;
    }

    public void setUserBase(UserBase userBase) {
        this.userBase = userBase;
    }
}
