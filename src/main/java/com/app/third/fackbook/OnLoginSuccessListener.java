package com.app.third.fackbook;

import com.facebook.FacebookException;
import com.facebook.login.LoginResult;

/**
 * Hears how a Facebook login started by FaceBookLoginManager ended.
 */
public interface OnLoginSuccessListener {

    void onSuccess(LoginResult loginResult);

    void onCancel();

    void onError(FacebookException error);
}
