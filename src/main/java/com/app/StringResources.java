/*
 * Constants copying the app's generated R.string resource ids.
 */
package com.app;

public final class StringResources {
    public static final int str_network_b = R.string.str_network_b;
    public static final int str_no_more = R.string.str_no_more;
}
