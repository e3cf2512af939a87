package com.app.event;

/**
 * A payment push (17 or 18) arrived, after which the pay pages offer the Facebook binding. The one
 * value is read as the status and as the count: above 0 means offer it.
 */
public class FaceBookBindEvent {
    private int status;

    public FaceBookBindEvent(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    public int getCount() {
        return status;
    }
}
