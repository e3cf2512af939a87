/*
 * Constant copying the app's generated R.array resource id.
 */
package com.app;

public final class ArrayIds {
    public static final int quick_reply_array = R.array.quick_reply_array;
}
