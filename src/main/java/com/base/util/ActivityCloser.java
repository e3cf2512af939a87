package com.base.util;

import android.app.Activity;
import android.content.Context;

/**
 * Closes the app: finishes all of its activities.
 */
public class ActivityCloser {

	private final Context context;

	public ActivityCloser(Context context) {
		this.context = context;
	}

	/**
	 * Finishes every alive activity, the one whose local class name is callerName last.
	 */
	public void close(String callerName) {
		Activity caller = null;
		for (Activity activity : ActivityStackManager.getInstance().getActivities()) {
			if (callerName != null && callerName.equals(activity.getLocalClassName())) {
				if (caller != null && !caller.isFinishing()) {
					caller.finish();
				}
				caller = activity;
			} else if (!activity.isFinishing()) {
				activity.finish();
			}
		}
		if (caller == null && context instanceof Activity) {
			caller = (Activity) context;
		}
		if (caller != null && !caller.isFinishing()) {
			caller.finish();
		}
	}
}
