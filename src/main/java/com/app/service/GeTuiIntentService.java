package com.app.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.app.push.PushDispatcher;
import com.base.util.Logger;
import com.igexin.sdk.PushManager;

/**
 * Receives what the GeTui push SDK delivers (registered with PushManager.registerPushIntentService)
 * and hands each transmitted message, the raw JSON of a push, to PushDispatcher.
 */
public class GeTuiIntentService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            String payload = intent.getStringExtra(PushManager.EXTRA_PAYLOAD);
            Logger.logTagged("PushSDK", "GeTuiIntentService payload:" + payload);
            if (payload != null) {
                PushDispatcher.getInstance().handleRawMessage(this, payload);
            }
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }
}
