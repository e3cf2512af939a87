package com.app.event;

/**
 * Tells the screens whether the header notice strip should close.
 */
public class HeadMenuEvent {
    private boolean close;

    public HeadMenuEvent(boolean close) {
        this.close = close;
    }

    public boolean shouldClose() {
        return close;
    }
}
