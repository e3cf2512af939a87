/*
 * Shared helpers for the float managers: they attach a view to the activity's android.R.id.content
 * frame with a gravity and dp margins, take a view off whatever parent holds it, and load a round
 * thumbnail with Glide. show detaches a view from any other parent before adding it, because a
 * view can have only one parent.
 */
package com.app.floaticon;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.app.model.Image;
import com.bumptech.glide.Glide;

/**
 * Puts the float views over the activity's content and takes them off again.
 */
final class FloatViews {

    private FloatViews() {
    }

    /**
     * If the view already sits in this content, it is only raised above its siblings and keeps its
     * old layout params and margins.
     */
    static void show(Activity activity, View view, int gravity, int horizontalDp, int verticalDp) {
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        if (content == null || view == null) {
            return;
        }
        if (view.getParent() == content) {
            view.bringToFront();
            return;
        }
        // A view still attached elsewhere, such as in an earlier activity's content, would make
        // addView throw, so it is detached first.
        remove(view);
        float density = activity.getResources().getDisplayMetrics().density;
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, gravity);
        // For example, 12 dp at density 2.0 gives 24 px; both sides are set so whichever edge the
        // gravity uses gets the margin, and the int cast drops any fraction.
        params.leftMargin = params.rightMargin = (int) (horizontalDp * density);
        params.topMargin = params.bottomMargin = (int) (verticalDp * density);
        content.addView(view, params);
    }

    static void remove(View view) {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    static void loadHead(Activity activity, ImageView view, Image image) {
        // Skipped for a null image or for a finishing or destroyed activity, because Glide.with
        // rejects a destroyed activity.
        if (image != null && !activity.isFinishing() && !activity.isDestroyed()) {
            Glide.with(activity).load(image.getThumbnailUrl()).circleCrop().into(view);
        }
    }
}
