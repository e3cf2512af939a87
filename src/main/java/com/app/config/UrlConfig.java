package com.app.config;

import android.os.Build;

/**
 * Server address and the values sent with every request. The server URL comes from the system
 * property "app.serverUrl" (default http://127.0.0.1:8080).
 */
public class UrlConfig {

    public static String serverUrl = System.getProperty("app.serverUrl", "http://127.0.0.1:8080");

    public static String channel = "google";

    public static String versionName = "1.0";

    public static String deviceId = "";

    public static boolean debug = AppConfig.debug;

    public static boolean debugMode = AppConfig.debug;

    /**
     * Online service pages: ONLINE_SERVICE_URL + page path + ".html".
     */
    public static String ONLINE_SERVICE_URL = serverUrl + "/service";

    public static String getUserAgent() {
        return "App/" + versionName + " (Linux; Android " + Build.VERSION.RELEASE + "; " + Build.MODEL + ")";
    }
}
