/*
 * Shows a reminder float at the top centre of the activity's content, with a line of text and,
 * when a push user is given, that user's round thumbnail. One view and one listener are held in
 * static fields. Remove clears the view field, and show rebuilds the view whenever it was inflated
 * for a different activity, so a view is reused only within the activity that made it.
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
 * Float over the home screen for a connect / match / flirt push: the pushed user and the text; a tap reports to the listener.
 */
public class FloatRemindViewManager {
    private static View floatView;
    private static FloatRemindClickListener clickListener;

    public interface FloatRemindClickListener {
        void onClickFloatRemind();
    }

    public static void createFloatRemindView(Activity activity) {
        removeFloatRemindView(activity);
        floatView = LayoutInflater.from(activity).inflate(LayoutIds.float_remind_view, null);
        floatView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onClickFloatRemind();
                }
            }
        });
    }

    public static void showFloatRemindView(Activity activity, UserPush userPush, String content) {
        // A view whose context is an earlier activity is dropped and inflated again for this one,
        // as is a view cleared by remove.
        if (floatView == null || floatView.getContext() != activity) {
            createFloatRemindView(activity);
        }
        ((TextView) floatView.findViewById(ResourceIds.tv_float_remind_content)).setText(content);
        // Without a push user, the head image keeps whatever it showed last while the text is
        // still replaced.
        if (userPush != null) {
            FloatViews.loadHead(activity, (ImageView) floatView.findViewById(ResourceIds.iv_float_remind_head), userPush.getImage());
        }
        // 12 dp side margins and 72 dp from the top, converted to pixels in FloatViews.show.
        FloatViews.show(activity, floatView, Gravity.TOP | Gravity.CENTER_HORIZONTAL, 12, 72);
    }

    public static void removeFloatRemindView(Activity activity) {
        FloatViews.remove(floatView);
        // Clearing the field makes the next show inflate a fresh view instead of reusing the
        // detached one.
        floatView = null;
    }

    public static void setFloatRemindClickListener(FloatRemindClickListener listener) {
        clickListener = listener;
    }
}
