/*
 * Constants copying the app's generated R.anim resource ids.
 */
package com.app;

public final class AppAnim {
    public static final int head_scale = R.anim.head_scale;
    public static final int in_from_right = R.anim.in_from_right;
}
