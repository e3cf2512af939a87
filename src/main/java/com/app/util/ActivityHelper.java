package com.app.util;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Keeps the open profile and call screens. A call screen (attach, bind) replaces an older open
 * one of the same kind, so only one rings at a time.
 */
public class ActivityHelper {

    private static final List<WeakReference<Activity>> activities = new ArrayList<>();

    public static synchronized void addActivity(Activity activity) {
        for (Iterator<WeakReference<Activity>> it = activities.iterator(); it.hasNext(); ) {
            Activity a = it.next().get();
            if (a == null || a.isFinishing()) {
                it.remove();
            }
        }
        activities.add(new WeakReference<>(activity));
    }

    public static synchronized void attach(Activity activity) {
        for (WeakReference<Activity> ref : activities) {
            Activity a = ref.get();
            if (a != null && a != activity && a.getClass() == activity.getClass() && !a.isFinishing()) {
                a.finish();
            }
        }
        addActivity(activity);
    }

    public static void bind(Activity activity) {
        attach(activity);
    }
}
