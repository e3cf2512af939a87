package com.app.util;

import android.content.Context;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.os.Vibrator;

import com.app.BCApplication;
import com.base.AppPreferences;

/**
 * Sound and vibration for a push, as the user's settings allow: type 1 (a new message) rings the
 * notification tone and vibrates, type 2 (a call) only vibrates, the call screen rings itself.
 */
public class PushAlertUtil {

    private static final PushAlertUtil INSTANCE = new PushAlertUtil();

    public static PushAlertUtil getInstance() {
        return INSTANCE;
    }

    public void alert(int type) {
        BCApplication application = BCApplication.getInstance();
        AppPreferences prefs = AppPreferences.getInstance();
        try {
            if (type == 1 && prefs.isRingTone()) {
                Ringtone ringtone = RingtoneManager.getRingtone(application,
                        RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
                if (ringtone != null) {
                    ringtone.play();
                }
            }
            if (prefs.isNewMailVibrate()) {
                Vibrator vibrator = (Vibrator) application.getSystemService(Context.VIBRATOR_SERVICE);
                if (vibrator != null) {
                    vibrator.vibrate(type == 2 ? 800 : 300);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
