/*
 * Keeps one red-packet float view and one tap listener in static fields for the whole process. The
 * view is placed through FloatViews at the bottom end corner of the activity's content. Show
 * inflates the view on demand, and remove only detaches it, so a later show attaches the same
 * instance again.
 */
package com.app.floaticon;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import com.app.LayoutIds;

/**
 * Floating red packet icon over the home screen; a tap reports to the listener (to receive it).
 */
public class FloatRedWrapManager {
    /**
     * Not cleared by removeFloatRedWrapView, so the next show reuses this instance instead of
     * inflating a new one.
     */
    private static View floatView;
    private static FloatRedWrapViewClickListener clickListener;

    public interface FloatRedWrapViewClickListener {
        void onClickFloatRedWrap();
    }

    public static void createFloatRedWrapView(Activity activity) {
        // Detaches any earlier view before the field is replaced, so the old copy does not stay on
        // screen with the new one.
        removeFloatRedWrapView(activity);
        floatView = LayoutInflater.from(activity).inflate(LayoutIds.float_red_wrap_view, null);
        floatView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at tap time, so a listener set after the view was built still gets the tap;
                // with none set, the tap is ignored.
                if (clickListener != null) {
                    clickListener.onClickFloatRedWrap();
                }
            }
        });
    }

    public static void showFloatRedWrapView(Activity activity) {
        if (floatView == null) {
            createFloatRedWrapView(activity);
        }
        // 12 dp from the side and 120 dp from the bottom, turned into pixels inside
        // FloatViews.show.
        FloatViews.show(activity, floatView, Gravity.BOTTOM | Gravity.END, 12, 120);
    }

    public static void removeFloatRedWrapView(Activity activity) {
        FloatViews.remove(floatView);
    }

    public static void setFloatRedWrapViewClickListener(FloatRedWrapViewClickListener listener) {
        clickListener = listener;
    }
}
