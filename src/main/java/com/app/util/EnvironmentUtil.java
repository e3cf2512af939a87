/*
 * Static helpers that read app-wide state: the current user from BCApplication, the server setting
 * from UrlConfig, the reply configuration, and running tasks and processes from ActivityManager.
 * It also has keyboard and bell-shake helpers for views. None of them keeps state of its own; each
 * call reads the live values again.
 */
package com.app.util;

import android.animation.ObjectAnimator;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.webkit.URLUtil;
import android.widget.EditText;
import android.widget.ImageView;

import com.app.BCApplication;
import com.app.config.UrlConfig;
import com.app.model.ReplyCfg;
import com.app.model.UserBase;
import com.base.util.text.UrlUtils;

import java.util.List;

/**
 * Small questions about the running app: who is logged in, which screen is on top, the reply
 * configuration, the keyboard.
 */
public class EnvironmentUtil {

    public static boolean isLoggedIn() {
        BCApplication application = BCApplication.getInstance();
        UserBase user = application != null ? application.getCurrentUser() : null;
        // A user without a non-blank id counts as logged out, and so does a missing application.
        return user != null && !UrlUtils.isBlank(user.getId());
    }

    /**
     * The yesterday-greetings reminder is only for a logged-in user.
     */
    public static boolean shouldShowDialog() {
        return isLoggedIn();
    }

    public static String getEnvironment() {
        // For example "debug " followed by the server URL; the trailing space separates the two
        // parts.
        return (UrlConfig.debug ? "debug " : "release ") + UrlConfig.serverUrl;
    }

    public static ReplyCfg getReplyCfg() {
        // Reads from the config info held by the application; getReplyConfig is the same call
        // under another name.
        return BCApplication.getInstance().getConfigInfo().getReplyCfg();
    }

    public static ReplyCfg getReplyConfig() {
        return getReplyCfg();
    }

    public static boolean isValidUrl(String url) {
        // Only http and https addresses pass; a blank string fails before URLUtil is asked.
        return !UrlUtils.isBlank(url) && (URLUtil.isHttpUrl(url) || URLUtil.isHttpsUrl(url));
    }

    /**
     * Whether the top activity of the app's task is the given class.
     */
    public static boolean isActivityTop(Class<?> cls) {
        ActivityManager am = (ActivityManager) BCApplication.getInstance().getSystemService(Context.ACTIVITY_SERVICE);
        // Asks for a single task, the most recent, and compares its top activity by full class
        // name; no manager or no task gives false.
        List<ActivityManager.RunningTaskInfo> tasks = am != null ? am.getRunningTasks(1) : null;
        if (tasks != null && !tasks.isEmpty()) {
            ComponentName top = tasks.get(0).topActivity;
            return top != null && cls.getName().equals(top.getClassName());
        }
        return false;
    }

    public static String getProcessName(Context context, int pid) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am != null ? am.getRunningAppProcesses() : null;
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo info : processes) {
                // Returns the first process whose pid matches, or null when none matches or the
                // list is unavailable.
                if (info.pid == pid) {
                    return info.processName;
                }
            }
        }
        return null;
    }

    /**
     * A bell shake: a short rotation back and forth around the view's centre.
     */
    public static ObjectAnimator createRingAnimator(ImageView view) {
        // Eight keyframes spread evenly over 1000 ms, about 143 ms per swing, narrowing from 20 to
        // 10 degrees and ending at rest. The caller must start the animator.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "rotation", 0f, -20f, 20f, -20f, 20f, -10f, 10f, 0f);
        animator.setDuration(1000);
        return animator;
    }

    public static void showSoftInput(EditText editText) {
        if (editText == null) {
            return;
        }
        // Focus comes first, since the input method only shows for the view that has focus.
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static void hideSoftInput(EditText editText) {
        if (editText == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Uses the field's window token, so a field that is not attached to a window has no
            // token and nothing is hidden.
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }
}
