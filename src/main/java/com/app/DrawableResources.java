package com.app;

/**
 * Constant copying the app's generated R.drawable resource id.
 */
public final class DrawableResources {
    public static final int remen_bang = R.drawable.remen_bang;
}
