/*
 * Registers itself once as the application's activity lifecycle callbacks. It adds each created
 * activity to ActivityStackManager and removes it when destroyed. The other callbacks do nothing.
 */
package com.base.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Follows the app's activities from creation to destruction and keeps
 * {@link ActivityStackManager} up to date.
 */
public class AppManager implements Application.ActivityLifecycleCallbacks {

	private static final AppManager INSTANCE = new AppManager();

	private Application application;

	public static AppManager getInstance() {
		return INSTANCE;
	}

	/**
	 * Starts following the activities of application; later calls do nothing.
	 */
	public synchronized void init(Application application) {
		// A null application, or any call after the first, returns early, so the callbacks are
		// never registered twice.
		if (this.application != null || application == null) {
			return;
		}
		this.application = application;
		application.registerActivityLifecycleCallbacks(this);
	}

	@Override
	public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
		ActivityStackManager.getInstance().add(activity);
	}

	@Override
	public void onActivityStarted(Activity activity) {
	}

	@Override
	public void onActivityResumed(Activity activity) {
	}

	@Override
	public void onActivityPaused(Activity activity) {
	}

	@Override
	public void onActivityStopped(Activity activity) {
	}

	@Override
	public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
	}

	@Override
	public void onActivityDestroyed(Activity activity) {
		// Removing on destroy keeps finished activities from staying in the stack's list.
		ActivityStackManager.getInstance().remove(activity);
	}
}
