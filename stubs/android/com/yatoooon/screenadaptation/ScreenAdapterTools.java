/*
 * Stand-in for ScreenAdapterTools of the ScreenAdaptation library (com.yatoooon.screenadaptation),
 * which is not served here. Like the library it scales a view tree laid out for a design width to
 * the screen's width: the design width comes from the manifest's application meta-data
 * "designwidth" (in pixels). Without that meta-data views are left as laid out.
 */
package com.yatoooon.screenadaptation;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class ScreenAdapterTools {
    private static ScreenAdapterTools instance;

    private int designWidth;
    private float scale = 1f;

    private ScreenAdapterTools(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA);
            if (info.metaData != null) {
                designWidth = info.metaData.getInt("designwidth", 0);
            }
        } catch (PackageManager.NameNotFoundException e) {
            designWidth = 0;
        }
        reset(context);
    }

    public static synchronized void init(Context context) {
        if (instance == null) {
            instance = new ScreenAdapterTools(context.getApplicationContext());
        }
    }

    public static synchronized ScreenAdapterTools getInstance() {
        if (instance == null) {
            throw new IllegalStateException("ScreenAdapterTools.init(context) was not called");
        }
        return instance;
    }

    /**
     * Takes the screen width anew (after a rotation, or for another window).
     */
    public void reset(Context context) {
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        scale = designWidth > 0 && screenWidth > 0 ? (float) screenWidth / designWidth : 1f;
    }

    /**
     * Scales the sizes, margins, paddings and text sizes of view and all views inside it.
     */
    public void loadView(View view) {
        if (view == null || scale == 1f) {
            return;
        }
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp != null) {
            lp.width = scaled(lp.width);
            lp.height = scaled(lp.height);
            if (lp instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) lp;
                mlp.setMargins(scaled(mlp.leftMargin), scaled(mlp.topMargin), scaled(mlp.rightMargin),
                        scaled(mlp.bottomMargin));
            }
            view.setLayoutParams(lp);
        }
        view.setPadding(scaled(view.getPaddingLeft()), scaled(view.getPaddingTop()),
                scaled(view.getPaddingRight()), scaled(view.getPaddingBottom()));
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textView.getTextSize() * scale);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                loadView(group.getChildAt(i));
            }
        }
    }

    private int scaled(int px) {
        return px > 0 ? Math.round(px * scale) : px;
    }
}
