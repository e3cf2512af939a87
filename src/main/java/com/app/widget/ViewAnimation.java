/*
 * An Animation that slides a LinearLayout child by its bottom margin. The constructor reads the
 * view once: a margin of 0 means slide out to minus the height, any other margin means slide in to
 * 0, and a visible view is hidden at the end. The view is made visible right away so a slide-in is
 * seen. applyTransformation writes the margin each frame.
 */
package com.app.widget;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.LinearLayout;

/**
 * Slides a view in or out by animating its bottom margin. A hidden view (margin -height) slides
 * in to margin 0; a shown one (margin 0) slides out and is hidden at the end.
 */
public class ViewAnimation extends Animation {

    private static final int DURATION = 300;

    private final View animatedView;
    private final LinearLayout.LayoutParams layoutParams;
    private final int marginStart;
    private final int marginEnd;
    private final boolean hideAtEnd;
    /**
     * Keeps the final step to one run if applyTransformation is called again at time 1.
     */
    private boolean ended = false;

    public ViewAnimation(LinearLayout view) {
        setDuration(DURATION);
        animatedView = view;
        layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
        hideAtEnd = view.getVisibility() == View.VISIBLE;
        marginStart = layoutParams != null ? layoutParams.bottomMargin : 0;
        // Falls back to the measured height when the view has not been laid out yet.
        int height = view.getHeight() > 0 ? view.getHeight() : view.getMeasuredHeight();
        // With height 120: margin 0 ends at -120, margin -120 ends at 0.
        marginEnd = marginStart == 0 ? -height : 0;
        view.setVisibility(View.VISIBLE);
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        super.applyTransformation(interpolatedTime, t);
        // Without LinearLayout params nothing moves.
        if (layoutParams == null) {
            return;
        }
        if (interpolatedTime < 1.0f) {
            // Halfway from 0 to -120 gives -60.
            layoutParams.bottomMargin = marginStart + (int) ((marginEnd - marginStart) * interpolatedTime);
            animatedView.requestLayout();
        } else if (!ended) {
            layoutParams.bottomMargin = marginEnd;
            animatedView.requestLayout();
            if (hideAtEnd) {
                animatedView.setVisibility(View.GONE);
            }
            ended = true;
        }
    }
}
