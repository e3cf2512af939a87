/*
 * Logs the user in by account and password or through Facebook; both paths end in a
 * UserReturnResponse handled by this activity's HttpCallback methods. A Facebook login that yields
 * a user id is passed to the server as a ThirdLoginRequest, and the Facebook session is logged out
 * straight away. A response carrying a user opens HomeActivity, broadcasts the close action and
 * finishes. Any other outcome shows the server message or a generic failure text. A receiver
 * registered in onCreate and removed in onDestroy closes this screen whenever that close action
 * arrives.
 */
package com.app.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.app.LayoutIds;
import com.app.R;
import com.app.ResourceIds;
import com.app.model.request.LoginRequest;
import com.app.model.request.ThirdLoginRequest;
import com.app.model.response.UserReturnResponse;
import com.app.net.RequestManager;
import com.app.third.fackbook.FaceBookLoginManager;
import com.app.third.fackbook.OnLoginSuccessListener;
import com.app.ui.BCBaseActivity;
import com.base.util.ToastUtil;
import com.base.util.net.HttpCallback;
import com.base.util.text.UrlUtils;
import com.facebook.AccessToken;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;

/**
 * Log-in screen for a user who has an account: with the account and password that the account
 * info shows, by phone (PhoneLoginActivity) or with Facebook, whose user id goes to the server
 * as a third-party login; or on to registration.
 */
public class LoginActivity extends BCBaseActivity implements HttpCallback {

    /**
     * Finishes on any matching broadcast, whatever it carries; because it is registered as not
     * exported, only broadcasts from this app reach it.
     */
    private final BroadcastReceiver closeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.login_layout);

        final EditText account = (EditText) findViewById(ResourceIds.input_account);
        // The toggle beside this field removes the password mask while it is checked and puts the
        // mask back when it is unchecked.
        final EditText password = (EditText) findViewById(ResourceIds.input_password);
        ((CompoundButton) findViewById(ResourceIds.password_toggle)).setOnCheckedChangeListener(
                (button, shown) -> password.setTransformationMethod(shown ? null : PasswordTransformationMethod.getInstance()));
        findViewById(ResourceIds.submit_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = account.getText().toString().trim();
                // Unlike the account name, the password is not trimmed, so leading or trailing
                // spaces are sent exactly as typed.
                String secret = password.getText().toString();
                if (UrlUtils.isBlank(name) || UrlUtils.isBlank(secret)) {
                    ToastUtil.show(getString(R.string.str_account_login_empty));
                } else {
                    RequestManager.getInstance().request(new LoginRequest(name, secret), UserReturnResponse.class, LoginActivity.this);
                }
            }
        });

        findViewById(ResourceIds.btn_phone_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jumpPhoneRegLogin();
            }
        });
        findViewById(ResourceIds.login_regist_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Registration replaces this screen instead of stacking on top of it.
                startActivity(new Intent(mContext, RegisterActivity.class));
                finish();
            }
        });
        findViewById(ResourceIds.btn_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FaceBookLoginManager.getInstance().faceBookLogin(LoginActivity.this);
            }
        });
        // The listener is set up in onCreate, before the Facebook button can be tapped.
        FaceBookLoginManager.getInstance().initRegisterCallback(this, new OnLoginSuccessListener() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                AccessToken token = loginResult == null ? null : loginResult.getAccessToken();
                // Without a token or a user id, nothing is sent and no message is shown; the
                // logout below still runs.
                if (token != null && !UrlUtils.isBlank(token.getUserId())) {
                    RequestManager.getInstance().request(new ThirdLoginRequest("facebook", token.getUserId(), 0),
                            UserReturnResponse.class, LoginActivity.this);
                }
                FaceBookLoginManager.getInstance().faceBookLogOut();
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onError(FacebookException error) {
                ToastUtil.show(getString(R.string.str_login_failed));
            }
        });

        // PhoneLoginActivity sends it once logged in.
        registerReceiver(closeReceiver, new IntentFilter("com.alw.CLOSE_ACTIVITY"), Context.RECEIVER_NOT_EXPORTED);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every activity result goes to the Facebook manager before the base class sees it.
        FaceBookLoginManager.getInstance().setOnActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // Wrapped so that a failed unregister cannot stop super.onDestroy from running.
        try {
            unregisterReceiver(closeReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    public void onResponeStart(String path) {
        showLoadingDialog("");
    }

    @Override
    public void onLoading(String path, long count, long current) {
    }

    @Override
    public void onSuccess(String path, Object response) {
        dismissLoadingDialog();
        if (response instanceof UserReturnResponse && ((UserReturnResponse) response).getUser() != null) {
            startActivity(new Intent(mContext, HomeActivity.class));
            // This activity's own receiver also gets the broadcast, and so does any other screen
            // listening for the same action.
            sendBroadcast(new Intent("com.alw.CLOSE_ACTIVITY"));
            finish();
        } else {
            // A reply of another type has no message of its own, so it falls back to the generic
            // failure text.
            String msg = response instanceof UserReturnResponse ? ((UserReturnResponse) response).getMsg() : null;
            ToastUtil.show(UrlUtils.isBlank(msg) ? getString(R.string.str_login_failed) : msg);
        }
    }

    @Override
    public void onFailure(String path, Throwable error, int errorCode, String msg) {
        dismissLoadingDialog();
        ToastUtil.show(UrlUtils.isBlank(msg) ? getString(R.string.str_login_failed) : msg);
    }
}
