package com.app.event;

/**
 * A payment push arrived (type 17 or 18): lists reload.
 */
public class RefreshEvent3 {
    private int type;

    public RefreshEvent3(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
