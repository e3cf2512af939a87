/*
 * Shows a super-like float at the top centre of the activity's content, with the given text and,
 * if a push user is passed, that user's round thumbnail. A single view lives in a static field and
 * is refilled on each show. Remove detaches the view but leaves the field set, so the same
 * instance comes back on the next show. Taps are routed to the listener last set.
 */
package com.app.floaticon;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.LayoutIds;
import com.app.ResourceIds;
import com.app.model.response.UserPush;

/**
 * Float over the home screen for a super-like push: the pushed user and the text; a tap reports to the listener.
 */
public class FloatSuperLikeViewManager {
    /**
     * Stays set after removeFloatSuperLikeView, so inflation happens only once unless
     * createFloatSuperLikeView is called again.
     */
    private static View floatView;
    private static FloatSuperLikeClickListener clickListener;

    public interface FloatSuperLikeClickListener {
        void onClickFloatSuperLike();
    }

    public static void createFloatSuperLikeView(Activity activity) {
        // Takes the old view off its parent first, so replacing the field does not leave a stray
        // copy attached.
        removeFloatSuperLikeView(activity);
        floatView = LayoutInflater.from(activity).inflate(LayoutIds.float_super_like_view, null);
        floatView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is looked up when the tap happens, so one set later still applies;
                // a null listener swallows the tap.
                if (clickListener != null) {
                    clickListener.onClickFloatSuperLike();
                }
            }
        });
    }

    public static void showFloatSuperLikeView(Activity activity, UserPush userPush, String content) {
        // The view is built only on the first show; each later show reuses it, even for a
        // different activity.
        if (floatView == null) {
            createFloatSuperLikeView(activity);
        }
        ((TextView) floatView.findViewById(ResourceIds.tv_float_super_like_content)).setText(content);
        // A null push user leaves the icon as it was, while the text is still updated.
        if (userPush != null) {
            FloatViews.loadHead(activity, (ImageView) floatView.findViewById(ResourceIds.iv_float_super_like_icon), userPush.getImage());
        }
        FloatViews.show(activity, floatView, Gravity.TOP | Gravity.CENTER_HORIZONTAL, 12, 72);
    }

    public static void removeFloatSuperLikeView(Activity activity) {
        FloatViews.remove(floatView);
    }

    public static void setFloatSuperLikeClickListener(FloatSuperLikeClickListener listener) {
        clickListener = listener;
    }
}
