/*
 * Stores app settings in the default SharedPreferences of the application context, through one
 * lazily created instance. Each getter and setter fetches the preferences again; setters write
 * with commit, which saves synchronously and returns whether the write succeeded. Getters fall
 * back to set defaults: an empty string for text keys, -1 for the screen size and gender keys, and
 * true or false per flag.
 */
package com.base;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

@SuppressWarnings("deprecation")
public class AppPreferences {
	/**
	 * Resolved lazily from BaseApplication.getInstance, so it is null until that instance has been
	 * set by its onCreate.
	 */
	private static Context context;
	private static AppPreferences instance;

	private Context getAppContext() {
		if (context == null) {
			context = BaseApplication.getInstance();
		}
		return context;
	}

	private SharedPreferences.Editor getEditor() {
		return getPreferences().edit();
	}

	/**
	 * Created on first use and never replaced, so every caller shares the same object.
	 */
	public static AppPreferences getInstance() {
		if (instance == null) {
			instance = new AppPreferences();
		}
		return instance;
	}

	private SharedPreferences getPreferences() {
		return PreferenceManager.getDefaultSharedPreferences(getAppContext());
	}

	/**
	 * Each setter builds a fresh editor; commit blocks until the value is written.
	 */
	public boolean setSessionId(String sessionId) {
		SharedPreferences.Editor edit = getEditor();
		edit.putString("sessionid", sessionId);
		return edit.commit();
	}

	public boolean setRunningForeground(boolean isRunningForeground) {
		SharedPreferences.Editor edit = getEditor();
		if (edit != null) {
			return edit.putBoolean("isRunningForeground", isRunningForeground).commit();
		}
		return false;
	}

	public boolean setStartFirst(boolean flag) {
		SharedPreferences.Editor editor = getEditor();
		return editor.putBoolean("isStartFirst", flag).commit();
	}

	public boolean setTranslation(boolean translation) {
		SharedPreferences.Editor edit = getEditor();
		edit.putBoolean("isTranslation", translation);
		return edit.commit();
	}

	public String getSessionId() {
		// An empty string means no session id has been stored.
		return getPreferences().getString("sessionid", "");
	}

	public boolean isTranslation() {
		// Translation and first-start default to true until something stores false.
		return getPreferences().getBoolean("isTranslation", true);
	}

	public String getUmsPreTime() {
		SharedPreferences preference = getPreferences();
		if (preference != null) {
			return preference.getString("ums_pre_time", "");
		}
		return "";
	}

	public String getUserId() {
		return getPreferences().getString("userId", "");
	}

	public boolean isAppCrash() {
		return getPreferences().getBoolean("isAppCrash", false);
	}

	public boolean isNewMailVibrate() {
		SharedPreferences preferences = getPreferences();
		if (preferences != null) {
			return preferences.getBoolean("newMailVibrate", true);
		}
		return false;
	}

	public boolean isRingTone() {
		SharedPreferences preferences = getPreferences();
		if (preferences != null) {
			return preferences.getBoolean("ringTone", true);
		}
		return false;
	}

	public boolean isRunningForeground() {
		SharedPreferences preference = getPreferences();
		if (preference != null) {
			return preference.getBoolean("isRunningForeground", false);
		}
		return false;
	}

	public boolean isStartFirst() {
		return getPreferences().getBoolean("isStartFirst", true);
	}

	public boolean setScreenHeight(int screenHeight) {
		SharedPreferences.Editor editor = getEditor();
		return editor.putInt("screenHeight", screenHeight).commit();
	}

	public boolean setUserId(String userId) {
		SharedPreferences.Editor edit = getEditor();
		edit.putString("userId", userId);
		return edit.commit();
	}

	public boolean setAppCrash(boolean paramBoolean) {
		SharedPreferences.Editor editor = getEditor();
		return editor.putBoolean("isAppCrash", paramBoolean).commit();
	}

	public int getScreenWidth() {
		// -1 means no width stored yet; BaseApplication.onCreate uses this to decide whether to
		// fill it from the display metrics.
		return getPreferences().getInt("screenWidth", -1);
	}

	public int getForkProcessPid() {
		return getPreferences().getInt("forkProcessPid", -1);
	}

	public boolean setUmsPreTime(String ums_pre_time) {
		SharedPreferences.Editor edit = getEditor();
		if (edit != null) {
			return edit.putString("ums_pre_time", ums_pre_time).commit();
		}
		return false;
	}

	public boolean setTagGender(int gender) {
		SharedPreferences.Editor localEditor = getEditor();
		localEditor.putInt("tag_gender", gender);
		return localEditor.commit();
	}

	public boolean setScreenWidth(int screenWidth) {
		SharedPreferences.Editor editor = getEditor();
		return editor.putInt("screenWidth", screenWidth).commit();
	}

	/**
	 * -1 stands for no gender stored yet.
	 */
	public int getTagGender() {
		return getPreferences().getInt("tag_gender", -1);
	}

	public int getScreenHeight() {
		return getPreferences().getInt("screenHeight", -1);
	}



}
