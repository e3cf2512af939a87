package com.app.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.app.push.PushDispatcher;
import com.base.util.Logger;
import com.igexin.sdk.PushManager;

/**
 * The push service that the GeTui SDK runs in the app (PushManager.initialize). A message that
 * reaches it directly is handed to PushDispatcher as raw JSON, as GeTuiIntentService does.
 */
public class GeTuiPushServer extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            String payload = intent.getStringExtra(PushManager.EXTRA_PAYLOAD);
            if (payload != null) {
                Logger.logTagged("PushSDK", "GeTuiPushServer payload:" + payload);
                PushDispatcher.getInstance().handleRawMessage(this, payload);
            }
        }
        return START_STICKY;
    }
}
