/*
 * Keeps one floating call-timer view in a system overlay window while the app is in the
 * background. Each updateFloatChatTime call brings a new time text. It creates the view on demand
 * through addFloatView, sets the label and re-arms removeTask. The view therefore goes 3 s after
 * the last update, or at once when the text is empty, the app is in front or overlays are not
 * allowed. The singleton owns the view and the main-thread handler. removeFloatView is the only
 * place that detaches the view and clears its reference, and a tap on the view reopens
 * VoiceChatActivity and removes it.
 */
package com.app.talkchat;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.app.BCApplication;
import com.app.LayoutIds;
import com.app.ResourceIds;

import java.util.List;

/**
 * Call timer floating over other apps while a voice call runs with the app in the background
 * (needs the overlay permission, asked for VIP users). It goes away when the app is in front again
 * or when no time arrives for 3 s (the call ended).
 */
public class ChatFloatTool {
    private static ChatFloatTool instance;
    /**
     * Bound to the main looper, so removeTask runs on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Set on the first request and never reset, so the overlay settings screen opens at most once
     * per process, even when the user denies the permission.
     */
    private boolean permissionAsked;
    private View floatView;

    private final Runnable removeTask = new Runnable() {
        @Override
        public void run() {
            removeFloatView();
        }
    };

    public static synchronized ChatFloatTool getInstance() {
        if (instance == null) {
            instance = new ChatFloatTool();
        }
        return instance;
    }

    /**
     * Asks once per run for the permission to draw over other apps.
     */
    public void checkFloatPerission(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(activity) && !permissionAsked) {
            permissionAsked = true;
            try {
                activity.startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                        Uri.parse("package:" + activity.getPackageName())));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void updateFloatChatTime(String timeText) {
        Context context = BCApplication.getInstance();
        // Cancel the pending removal first, because every update restarts the 3 s countdown. With
        // a tick each second the view stays; if the last tick arrives at 10 s, the view goes at 13
        // s.
        handler.removeCallbacks(removeTask);
        // Any of these also removes a view already shown, for example when the user returns to the
        // app.
        if (TextUtils.isEmpty(timeText) || isAppInFront(context) || !canDrawOverlays(context)) {
            removeFloatView();
            return;
        }
        if (floatView == null) {
            addFloatView(context);
        }
        ((TextView) floatView.findViewById(ResourceIds.tv_chat_float_time)).setText(timeText);
        handler.postDelayed(removeTask, 3000);
    }

    private void addFloatView(final Context context) {
        floatView = LayoutInflater.from(context).inflate(LayoutIds.chat_float_view, null);
        floatView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, VoiceChatActivity.class);
                // NEW_TASK is needed because context is the application, not an activity.
                // REORDER_TO_FRONT brings a running call screen forward instead of stacking a new
                // one.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                context.startActivity(intent);
                removeFloatView();
            }
        });
        // TYPE_APPLICATION_OVERLAY is used from Android O and TYPE_PHONE before it.
        // FLAG_NOT_FOCUSABLE leaves key input to the app underneath.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                        : WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.TOP | Gravity.END;
        // 96 dp below the top edge, for example 288 px at density 3.
        params.y = (int) (96 * context.getResources().getDisplayMetrics().density);
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).addView(floatView, params);
    }

    private void removeFloatView() {
        handler.removeCallbacks(removeTask);
        if (floatView != null) {
            // removeView can throw when the view is not attached. The reference is cleared either
            // way, so the next update adds a fresh view.
            try {
                ((WindowManager) floatView.getContext().getSystemService(Context.WINDOW_SERVICE)).removeView(floatView);
            } catch (Exception e) {
                e.printStackTrace();
            }
            floatView = null;
        }
    }

    private static boolean canDrawOverlays(Context context) {
        // Below Android M the overlay permission is granted at install, so there is nothing to
        // check at runtime.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context);
    }

    private static boolean isAppInFront(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo info : processes) {
                // Finds this process by pid. A missing entry or a null list counts as background,
                // so the float may then be shown.
                if (info.pid == Process.myPid()) {
                    return info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
                }
            }
        }
        return false;
    }
}
