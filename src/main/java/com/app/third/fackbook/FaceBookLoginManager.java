/*
 * Stand-in for Facebook Login, which can't sign in here (no Facebook app id, no Facebook): the
 * device's own local Facebook account, made at its first sign-in and kept. A sign-in asks the
 * person to continue as that account or cancel, and answers the screen's listener as the SDK
 * does: the account's user id with an access token that is new at each sign-in, written
 * "user id|nonce" (the backend stand-in reads the user from it, as the real server asks Facebook).
 * The SDK itself is still set up for its app events.
 */
package com.app.third.fackbook;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.login.LoginResult;

import java.util.Collections;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

/**
 * Facebook login: set up once with the application, then a screen registers its listener and
 * starts the login.
 */
public class FaceBookLoginManager {
    private static final String TAG = "FaceBookLoginManager";
    private static FaceBookLoginManager instance;

    private OnLoginSuccessListener listener;

    private FaceBookLoginManager() {
    }

    public static synchronized FaceBookLoginManager getInstance() {
        if (instance == null) {
            instance = new FaceBookLoginManager();
        }
        return instance;
    }

    public void initFaceBook(Context context) {
        if (FacebookSdk.isInitialized()) {
            return;
        }
        try {
            FacebookSdk.sdkInitialize(context.getApplicationContext());
            Context app = context.getApplicationContext();
            if (app instanceof Application) {
                AppEventsLogger.activateApp((Application) app);
            }
        } catch (FacebookException e) {
            Log.w(TAG, "Facebook SDK not initialised: " + e.getMessage());
        }
    }

    /**
     * The listener hears the result of the next login; one listener at a time.
     */
    public void initRegisterCallback(Activity activity, OnLoginSuccessListener onLoginSuccessListener) {
        this.listener = onLoginSuccessListener;
    }

    /** Asks to continue as the device's Facebook account; the listener hears the choice. */
    public void faceBookLogin(Activity activity) {
        final OnLoginSuccessListener target = listener;
        if (target == null) {
            return;
        }
        final String userId = deviceAccount(activity);
        new AlertDialog.Builder(activity)
                .setTitle("Facebook")
                .setMessage("Continue as Facebook user " + userId + "?")
                .setPositiveButton("Continue", (dialog, which) -> {
                    Set<String> permissions = Collections.singleton("public_profile");
                    target.onSuccess(new LoginResult(new AccessToken(userId + "|" + UUID.randomUUID(), "stand-in", userId,
                            permissions, null, null, AccessTokenSource.FACEBOOK_APPLICATION_WEB, null, null, null),
                            permissions, Collections.<String>emptySet()));
                })
                .setNegativeButton("Cancel", (dialog, which) -> target.onCancel())
                .setOnCancelListener(dialog -> target.onCancel())
                .show();
    }

    private static String deviceAccount(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("facebook_stand_in", Context.MODE_PRIVATE);
        String userId = prefs.getString("userId", null);
        if (userId == null) {
            userId = String.valueOf(100000000000000L + (new Random().nextLong() & Long.MAX_VALUE) % 900000000000000L);
            prefs.edit().putString("userId", userId).apply();
        }
        return userId;
    }

    /** Nothing of a sign-in is kept: the next one asks again. */
    public void faceBookLogOut() {
    }

    /** The sign-in answers without an activity result. */
    public void setOnActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
