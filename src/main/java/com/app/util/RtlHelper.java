package com.app.util;

import android.text.TextUtils;
import android.view.View;

import java.util.Locale;

/**
 * Whether the current locale is written right to left.
 */
public class RtlHelper {

    private static final RtlHelper INSTANCE = new RtlHelper();

    public static RtlHelper getInstance() {
        return INSTANCE;
    }

    public boolean isRtl() {
        return TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL;
    }
}
