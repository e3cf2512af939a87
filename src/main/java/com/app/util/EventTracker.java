/*
 * Sends Umeng events either bare or with one key/value attribute. The attributed form goes through
 * UmengUtil; logEvent and trackEvent are further names for it.
 */
package com.app.util;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

/**
 * The "Client_*" / "Server_*" funnel events, sent to Umeng.
 */
public class EventTracker {

    public static void track(Context context, String eventId) {
        // Counted by event id only, with no attributes.
        MobclickAgent.onEvent(context, eventId);
    }

    public static void track(Context context, String eventId, String key, String value) {
        UmengUtil.onEvent(context, eventId, key, value);
    }

    public static void logEvent(Context context, String eventId, String key, String value) {
        track(context, eventId, key, value);
    }

    public static void trackEvent(Context context, String eventId, String key, String value) {
        track(context, eventId, key, value);
    }
}
