/*
 * Shows a talk-time badge inside the current activity's content view, using one static view shared
 * by all screens. showFloatInAppChatView rebuilds that view through createFloatInAppChatView when
 * it was inflated for another activity, then moves it into this activity's android.R.id.content at
 * the top-right. updateInAppChatTime changes its text, and removeFloatInAppChatView only detaches
 * it, keeping the view for the next show. A tap returns to VoiceChatActivity while the
 * application's voice-chatting flag is 1; otherwise the tap hides the badge.
 */
package com.app.talkchat;

import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.app.BCApplication;
import com.app.LayoutIds;
import com.app.ResourceIds;

/**
 * Float over the home screen while a voice call is minimized: shows the talk time; a tap goes back
 * to the call screen.
 */
public class FloatInAppChatManager {
    /**
     * Static, so it outlives any single activity. The detach listener below clears it when its
     * activity is finishing or being recreated.
     */
    private static View floatView;

    public static void createFloatInAppChatView(final Activity activity) {
        // Detach the old view before replacing the reference; otherwise it would stay in its old
        // parent.
        removeFloatInAppChatView(activity);
        floatView = LayoutInflater.from(activity).inflate(LayoutIds.chat_float_view, null);
        floatView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (BCApplication.getInstance().getVoiceChattingFlag() == 1) {
                    Intent intent = new Intent(v.getContext(), VoiceChatActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    v.getContext().startActivity(intent);
                } else {
                    FloatInAppChatManager.removeFloatInAppChatView(null);
                }
            }
        });
        floatView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                // The identity check stops a late detach of an older view from clearing a newer
                // one.
                if (floatView == v && (activity.isFinishing() || activity.isChangingConfigurations())) {
                    floatView = null;
                }
            }
        });
    }

    public static void showFloatInAppChatView(Activity activity) {
        // A view inflated with another activity's context is not reused; a new one is built for
        // this activity.
        if (floatView == null || floatView.getContext() != activity) {
            createFloatInAppChatView(activity);
        }
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        // The badge is already in this content view, so there is nothing to do. Without content
        // there is nowhere to add it.
        if (content == null || floatView.getParent() == content) {
            return;
        }
        removeFloatInAppChatView(activity);
        float density = activity.getResources().getDisplayMetrics().density;
        // The badge sits at the top-right, 96 dp down and 12 dp in, for example 288 px and 36 px
        // at density 3.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END);
        params.topMargin = (int) (96 * density);
        params.rightMargin = (int) (12 * density);
        content.addView(floatView, params);
    }

    public static void removeFloatInAppChatView(Activity activity) {
        // The activity argument is not used. The view is detached from whatever parent it has, and
        // the reference is kept.
        if (floatView != null && floatView.getParent() instanceof ViewGroup) {
            ((ViewGroup) floatView.getParent()).removeView(floatView);
        }
    }

    public static void updateInAppChatTime(Activity activity, String timeText) {
        if (floatView != null) {
            ((TextView) floatView.findViewById(ResourceIds.tv_chat_float_time)).setText(timeText);
        }
    }
}
