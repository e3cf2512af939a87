package com.app.event;

/**
 * The number of new people near by.
 */
public class NearbyCountEvent {
    private int count;

    public NearbyCountEvent(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }
}
