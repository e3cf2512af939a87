package com.app;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.UUID;

/**
 * Stand-in for the advertising id: the Google ad-id client can't be had here, so this returns a
 * random id made once per install and kept in the preferences.
 */
@SuppressWarnings("deprecation")
public class AdIdHelper {

    public static synchronized String getAdvertisingId(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
        String id = prefs.getString("adId", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString("adId", id).commit();
        }
        return id;
    }

    public static String getAdId(Context context) {
        return getAdvertisingId(context);
    }
}
