/*
 * Shows a who-likes-you float at the top centre of the activity's content, with the given text and
 * a round picture loaded from the given image. The view and its tap listener are kept in static
 * fields. Show inflates the view only once and reuses it after that, and remove just detaches it.
 * Placement and image loading go through FloatViews.
 */
package com.app.floaticon;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.LayoutIds;
import com.app.R;
import com.app.ResourceIds;
import com.app.model.Image;

/**
 * Float over the home screen for a who-likes-you push: a user's picture and the text; a tap
 * reports to the listener.
 */
public class FloatWhoLikeYouViewManager {
    /**
     * Never cleared by removeFloatWhoLikeYouView, so it survives removal and is attached again by
     * the next show.
     */
    private static View floatView;
    private static FloatWhoLikeYouClickListener clickListener;

    public interface FloatWhoLikeYouClickListener {
        void onClickFloatWhoLikeYou();
    }

    public static void createFloatWhoLikeYouView(Activity activity) {
        // Any earlier view is detached before the field points to the new one.
        removeFloatWhoLikeYouView(activity);
        floatView = LayoutInflater.from(activity).inflate(LayoutIds.float_who_like_you_view, null);
        floatView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Looked up per tap, so setting the listener later still works; with null, taps
                // are ignored.
                if (clickListener != null) {
                    clickListener.onClickFloatWhoLikeYou();
                }
            }
        });
    }

    public static void showFloatWhoLikeYouView(Activity activity, String content, Image image) {
        // Inflation happens only on the first show; later shows refill and re-place the same view.
        if (floatView == null) {
            createFloatWhoLikeYouView(activity);
        }
        ((TextView) floatView.findViewById(ResourceIds.tv_float_who_like_content)).setText(content);
        // loadHead is always called here; a null image is skipped inside it, leaving the previous
        // picture.
        FloatViews.loadHead(activity, (ImageView) floatView.findViewById(R.id.iv_float_who_like_head), image);
        FloatViews.show(activity, floatView, Gravity.TOP | Gravity.CENTER_HORIZONTAL, 12, 72);
    }

    public static void removeFloatWhoLikeYouView(Activity activity) {
        FloatViews.remove(floatView);
    }

    public static void setFloatWhoLikeYouClickListener(FloatWhoLikeYouClickListener listener) {
        clickListener = listener;
    }
}
