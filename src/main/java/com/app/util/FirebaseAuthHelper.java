package com.app.util;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

/**
 * Stand-in for Firebase Auth, which can't be had here: the custom-token sign-in succeeds when a
 * non-empty token is given, and no session is kept to sign out of. Answers come on the main thread,
 * as Firebase's do.
 */
public class FirebaseAuthHelper {

    public interface NotifyCustomResult {
        void onResult(boolean isSuccess);
    }

    private static final FirebaseAuthHelper INSTANCE = new FirebaseAuthHelper();

    public static FirebaseAuthHelper getInstance() {
        return INSTANCE;
    }

    public void initFirebaseAuth() {
    }

    public void notifyCustomTokenSuccess(final String customToken, final NotifyCustomResult result) {
        final boolean ok = !TextUtils.isEmpty(customToken);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (result != null) {
                result.onResult(ok);
            }
        });
    }

    public void signOut2() {
    }
}
