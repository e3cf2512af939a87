package com.base.util;

import android.util.Log;

/**
 * The app's log. Messages go to logcat while the log switch is on; warnings and exceptions always
 * do. The switch is read under several names (debug, DEBUG, enabled, isDebug, logEnabled), all set
 * from the one value {@link #LOG_ON}.
 */
public class Logger {

	/** Default log tag. */
	public static final String TAG = "AppLog";

	/** The log switch: off in a release build. */
	private static final boolean LOG_ON = false;

	public static boolean debug = LOG_ON;
	public static boolean DEBUG = LOG_ON;
	public static boolean enabled = LOG_ON;
	public static boolean isDebug = LOG_ON;
	public static boolean logEnabled = LOG_ON;

	private static boolean on() {
		return debug || DEBUG || enabled || isDebug || logEnabled;
	}

	private static String text(String msg) {
		return msg == null ? "null" : msg;
	}

	public static void log(String msg) {
		log(TAG, msg);
	}

	public static void log(String tag, String msg) {
		if (on()) {
			Log.d(tag, text(msg));
		}
	}

	public static void d(String tag, String msg) {
		log(tag, msg);
	}

	public static void debug(String msg) {
		log(TAG, msg);
	}

	public static void debug(String tag, String msg) {
		log(tag, msg);
	}

	public static void logDebug(String msg) {
		log(TAG, msg);
	}

	public static void print(String msg) {
		log(TAG, msg);
	}

	public static void print(String tag, String msg) {
		log(tag, msg);
	}

	public static void logTagged(String tag, String msg) {
		log(tag, msg);
	}

	public static void logMessage(String msg) {
		log(TAG, msg);
	}

	public static void i(String msg) {
		info(TAG, msg);
	}

	public static void info(String msg) {
		info(TAG, msg);
	}

	public static void info(String tag, String msg) {
		if (on()) {
			Log.i(tag, text(msg));
		}
	}

	public static void logInfo(String tag, String msg) {
		info(tag, msg);
	}

	public static void warn(String msg) {
		logWarn(TAG, msg);
	}

	public static void logWarn(String msg) {
		logWarn(TAG, msg);
	}

	public static void logWarn(String tag, String msg) {
		Log.w(tag, text(msg));
	}

	/**
	 * Logs msg as an error and hands it back.
	 */
	public static String error(String msg) {
		Log.e(TAG, text(msg));
		return msg;
	}

	public static void logException(Exception e) {
		Log.w(TAG, e == null ? "null" : e.toString(), e);
	}
}
