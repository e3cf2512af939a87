/*
 * Stand-in for ScreenAdapterTools of the ScreenAdaptation library (com.yatoooon.screenadaptation),
 * which is not served here. The library scales views laid out for the design width that the
 * manifest names; the manifest names none, so views are left as laid out.
 */
package com.yatoooon.screenadaptation;

import android.content.Context;
import android.view.View;

public class ScreenAdapterTools {
    private static ScreenAdapterTools instance;

    public static synchronized void init(Context context) {
        if (instance == null) {
            instance = new ScreenAdapterTools();
        }
    }

    public static synchronized ScreenAdapterTools getInstance() {
        if (instance == null) {
            throw new IllegalStateException("ScreenAdapterTools.init(context) was not called");
        }
        return instance;
    }

    /** Takes the screen width anew: without a design width there is nothing to scale. */
    public void reset(Context context) {
    }

    /** Scales view and all views inside it to the design width: without one they stay as laid out. */
    public void loadView(View view) {
    }
}
