package com.app.third.fackbook;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import java.util.Collections;

/**
 * Facebook login through the Facebook SDK: set up once with the application, then a screen
 * registers its listener, starts the login and hands its activity results back here.
 * The SDK needs the app id from the manifest (meta-data com.facebook.sdk.ApplicationId); without
 * it the SDK stays uninitialised and a login ends in the listener's onError.
 */
public class FaceBookLoginManager {
    private static final String TAG = "FaceBookLoginManager";
    private static FaceBookLoginManager instance;

    private CallbackManager callbackManager;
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
        this.callbackManager = CallbackManager.Factory.create();
        if (!FacebookSdk.isInitialized()) {
            return;
        }
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                if (listener != null) {
                    listener.onSuccess(loginResult);
                }
            }

            @Override
            public void onCancel() {
                if (listener != null) {
                    listener.onCancel();
                }
            }

            @Override
            public void onError(FacebookException error) {
                if (listener != null) {
                    listener.onError(error);
                }
            }
        });
    }

    public void faceBookLogin(Activity activity) {
        try {
            LoginManager.getInstance().logInWithReadPermissions(activity,
                    Collections.singletonList("public_profile"));
        } catch (FacebookException e) {
            if (listener != null) {
                listener.onError(e);
            }
        }
    }

    public void faceBookLogOut() {
        if (FacebookSdk.isInitialized()) {
            LoginManager.getInstance().logOut();
        }
    }

    public void setOnActivityResult(int requestCode, int resultCode, Intent data) {
        if (callbackManager != null) {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }
}
