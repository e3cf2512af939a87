package com.base.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's activities that are alive, oldest first. {@link AppManager} keeps it up to date.
 */
public class ActivityStackManager {

	private static final ActivityStackManager INSTANCE = new ActivityStackManager();

	private final List<Activity> activities = new ArrayList<Activity>();

	public static ActivityStackManager getInstance() {
		return INSTANCE;
	}

	public synchronized void add(Activity activity) {
		if (activity != null && !activities.contains(activity)) {
			activities.add(activity);
		}
	}

	public synchronized void remove(Activity activity) {
		activities.remove(activity);
	}

	public synchronized List<Activity> getActivities() {
		return new ArrayList<Activity>(activities);
	}

	/**
	 * Finishes every alive activity, newest first, and forgets them.
	 */
	public void clear() {
		List<Activity> copy;
		synchronized (this) {
			copy = new ArrayList<Activity>(activities);
			activities.clear();
		}
		for (int i = copy.size() - 1; i >= 0; i--) {
			Activity activity = copy.get(i);
			if (!activity.isFinishing()) {
				activity.finish();
			}
		}
	}
}
