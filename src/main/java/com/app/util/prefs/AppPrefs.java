/*
 * Reads and writes keys of the app's default SharedPreferences through one lazily created
 * instance, which getPreferences also returns under the base type. Each setter opens a new editor
 * and commits synchronously, so the value is on disk when the call returns. Each getter has its
 * own default for a key that was never written.
 */
package com.app.util.prefs;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.base.AppPreferences;
import com.base.BaseApplication;

/**
 * The app's own keys in the same default SharedPreferences that AppPreferences uses.
 */
@SuppressWarnings("deprecation")
public class AppPrefs extends AppPreferences {

    private static AppPrefs instance;

    public static AppPrefs getInstance() {
        if (instance == null) {
            instance = new AppPrefs();
        }
        return instance;
    }

    public static AppPreferences getPreferences() {
        return getInstance();
    }

    private SharedPreferences prefs() {
        // Fetched on every call from the base application's context rather than held in a field.
        return PreferenceManager.getDefaultSharedPreferences(BaseApplication.getInstance());
    }

    public void putBoolean(String key, boolean value) {
        // commit blocks the calling thread until the write is done and returns whether it
        // succeeded; that result is ignored here.
        prefs().edit().putBoolean(key, value).commit();
    }

    private void putString(String key, String value) {
        prefs().edit().putString(key, value).commit();
    }

    private void putInt(String key, int value) {
        prefs().edit().putInt(key, value).commit();
    }

    public int getGender() {
        // -1 means no gender has been saved yet.
        return prefs().getInt("gender", -1);
    }

    public void setGender(int gender) {
        putInt("gender", gender);
    }

    public void setAvatarUrl(String avatarUrl) {
        putString("avatarUrl", avatarUrl);
    }

    public void setAutoLogin(boolean autoLogin) {
        putBoolean("autoLogin", autoLogin);
    }

    /**
     * The token the server gave at the last login; "" when logged out.
     */
    public String getLoginToken() {
        return prefs().getString("loginToken", "");
    }

    public void setLoginToken(String loginToken) {
        putString("loginToken", loginToken);
    }

    /**
     * "yyyy-MM-dd HH:mm:ss" of the last login reply; "" before the first one.
     */
    public String getLastLoginTime() {
        return prefs().getString("lastLoginTime", "");
    }

    public void setLastLoginTime(String lastLoginTime) {
        putString("lastLoginTime", lastLoginTime);
    }

    public void setFirstLoginToday(boolean firstLoginToday) {
        putBoolean("firstLoginToday", firstLoginToday);
    }

    public void setLastMsgTime(Object lastMsgTime) {
        // Any object is stored as its string form, so 42L becomes "42"; null becomes the empty
        // string.
        putString("lastMsgTime", lastMsgTime == null ? "" : String.valueOf(lastMsgTime));
    }

    public String getLastMsgBoxId() {
        return prefs().getString("lastMsgBoxId", "");
    }

    public void setLastMsgBoxId(Object lastMsgBoxId) {
        putString("lastMsgBoxId", lastMsgBoxId == null ? "" : String.valueOf(lastMsgBoxId));
    }

    /**
     * Remembers the last user replied to; from then on the reply state is 1.
     */
    public void saveRepliedUser(String userId) {
        // One editor writes both keys, so the user id and the state change together in a single
        // commit.
        prefs().edit().putString("repliedUser", userId).putInt("replyState", 1).commit();
    }

    public int getReplyState() {
        // 0 until saveRepliedUser has run at least once.
        return prefs().getInt("replyState", 0);
    }

    public int getFbLoginState() {
        // Both Facebook values default to 0 when never set.
        return prefs().getInt("fbLoginState", 0);
    }

    public int getFacebookSwitch() {
        return prefs().getInt("facebookSwitch", 0);
    }

    public void setFbLoginState(int state) {
        putInt("fbLoginState", state);
    }

    public void setFacebookSwitch(int on) {
        putInt("facebookSwitch", on);
    }

    public String getUploadIconShown() {
        // The empty string when never set.
        return prefs().getString("uploadIconShown", "");
    }

    public void setUploadIconShown(String shown) {
        putString("uploadIconShown", shown);
    }

    /**
     * True until the online tab has switched pages by itself once.
     */
    public boolean isAutoChange() {
        // Defaults to true, so it stays true until false is stored through setAutoChange.
        return prefs().getBoolean("autoChange", true);
    }

    public void setAutoChange(boolean autoChange) {
        putBoolean("autoChange", autoChange);
    }
}
