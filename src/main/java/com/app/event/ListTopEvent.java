package com.app.event;

/**
 * Asks the list of a home tab to scroll to the top (type 1 hot, 2 online, 4 near by).
 */
public class ListTopEvent {
    private int type;

    public ListTopEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
