package com.base.common.statistics;

import android.content.Context;

import analytics.event.agent.Analytics;

/**
 * Starts the app's statistics: the first analytics session of the process.
 */
public class StatisticsManager {

	private static final StatisticsManager INSTANCE = new StatisticsManager();

	private Context context;

	public static StatisticsManager getInstance() {
		return INSTANCE;
	}

	/**
	 * Starts the session once per process.
	 */
	public synchronized void init(Context context) {
		if (this.context != null || context == null) {
			return;
		}
		this.context = context.getApplicationContext();
		Analytics.onSessionStart(this.context);
	}
}
