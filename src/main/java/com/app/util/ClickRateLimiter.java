package com.app.util;

/**
 * Counts taps: more than 3 within one second is "too frequent" (and starts the count again).
 */
public class ClickRateLimiter {

    private static final ClickRateLimiter INSTANCE = new ClickRateLimiter();

    private final long[] taps = new long[4];
    private int count;

    public static ClickRateLimiter getInstance() {
        return INSTANCE;
    }

    public synchronized boolean isTooFrequent() {
        long now = System.currentTimeMillis();
        System.arraycopy(taps, 1, taps, 0, taps.length - 1);
        taps[taps.length - 1] = now;
        count = Math.min(count + 1, taps.length);
        if (count == taps.length && now - taps[0] <= 1000) {
            count = 0;
            return true;
        }
        return false;
    }
}
