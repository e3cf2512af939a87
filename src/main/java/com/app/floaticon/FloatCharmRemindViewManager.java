/*
 * Keeps one floating charm-reminder view in static fields shared by all callers and shows it over
 * an activity. showFloatCharmRemindView inflates it on first use, sets the text and, when a user
 * is given, the head picture, then hands it to FloatViews.show. removeFloatCharmRemindView
 * detaches it but keeps the reference, so a later show reuses that same view.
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
 * Float over the home screen for a charm push: the pushed user and the text; a tap reports to the listener.
 */
public class FloatCharmRemindViewManager {
    private static View floatView;
    private static FloatCharmRemindClickListener clickListener;

    public interface FloatCharmRemindClickListener {
        void onClickFloatCharmRemind();
    }

    public static void createFloatCharmRemindView(Activity activity) {
        // Any earlier view is removed before the field is replaced by a new one.
        removeFloatCharmRemindView(activity);
        floatView = LayoutInflater.from(activity).inflate(LayoutIds.float_charm_remind_view, null);
        // The listener is read at click time, so one set after creation still gets the tap; with
        // none set the tap does nothing.
        floatView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onClickFloatCharmRemind();
                }
            }
        });
    }

    public static void showFloatCharmRemindView(Activity activity, UserPush userPush, String content) {
        if (floatView == null) {
            createFloatCharmRemindView(activity);
        }
        ((TextView) floatView.findViewById(ResourceIds.tv_float_charm_remind_content)).setText(content);
        // Without a user the head keeps whatever picture a previous show loaded into the reused
        // view.
        if (userPush != null) {
            FloatViews.loadHead(activity, (ImageView) floatView.findViewById(ResourceIds.iv_float_charm_remind_head), userPush.getImage());
        }
        FloatViews.show(activity, floatView, Gravity.TOP | Gravity.CENTER_HORIZONTAL, 12, 72);
    }

    public static void removeFloatCharmRemindView(Activity activity) {
        FloatViews.remove(floatView);
    }

    public static void setFloatCharmRemindClickListener(FloatCharmRemindClickListener listener) {
        clickListener = listener;
    }
}
