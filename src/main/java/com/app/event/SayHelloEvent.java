package com.app.event;

/**
 * A greeting to userId went out (succeed) from the list row at position.
 */
public class SayHelloEvent {
    private boolean succeed;
    private String userId;
    private int position;

    public SayHelloEvent(boolean succeed, String userId, int position) {
        this.succeed = succeed;
        this.userId = userId;
        this.position = position;
    }

    public boolean isSucceed() {
        return succeed;
    }

    public String getUserId() {
        return userId;
    }

    public int getPosition() {
        return position;
    }
}
