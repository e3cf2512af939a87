package com.app.pushsdk;

import com.app.BCApplication;
import com.app.push.GeTuiInitializer;
import com.base.util.Logger;

/**
 * The second push channel (FCM-style "data" pushes). Its provider's SDK is not in the code, so
 * init joins the channel to the one push SDK present, GeTui, whose messages end up in
 * PushDispatcher; pushes that arrive as launch extras are read by HomeActivity.
 */
public class PushSdkManager {
    private static PushSdkManager instance;
    private boolean initialized;

    public static synchronized PushSdkManager getInstance() {
        if (instance == null) {
            instance = new PushSdkManager();
        }
        return instance;
    }

    public synchronized void init() {
        if (initialized || BCApplication.getInstance() == null) {
            return;
        }
        initialized = true;
        GeTuiInitializer.initialize2();
        Logger.logTagged("PushSDK", "PushSdkManager init");
    }
}
