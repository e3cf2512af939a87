package com.app.model;

/**
 * A gift the user received or sent, with how many of it: the gift itself is a Gift.
 */
public class MyGift extends Gift {
    private static final long serialVersionUID = -2690452139021887154L;

    private int num;

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
