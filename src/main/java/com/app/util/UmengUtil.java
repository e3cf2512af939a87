/*
 * Sends an Umeng event carrying one attribute. The pair is wrapped in a fresh single-entry map,
 * and a null key or value goes in as given.
 */
package com.app.util;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * Umeng events with one attribute.
 */
public class UmengUtil {

    public static void onEvent(Context context, String eventId, String key, String value) {
        Map<String, String> map = new HashMap<>();
        map.put(key, value);
        MobclickAgent.onEvent(context, eventId, map);
    }
}
