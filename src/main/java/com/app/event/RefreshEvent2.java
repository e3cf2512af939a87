package com.app.event;

/**
 * Header notices of a type were handled.
 */
public class RefreshEvent2 {
    private int type;

    public RefreshEvent2(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
