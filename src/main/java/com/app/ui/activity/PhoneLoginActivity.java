/*
 * Logs in by phone number with an SMS code. The get-code button sends VerifyPhoneRequest with no
 * code, and only a reply with isSucceed 1 starts the one-minute countdown that locks the button.
 * The login button sends UserMobileLoginRequest with the number, the code and the app's location
 * info, and onSuccess branches on the reply: a returned user goes to HomeActivity, the new-number
 * code goes to RegisterActivity with the number and code, and anything else shows a toast. Both
 * requests report back to this activity, which tells them apart by response type. The static
 * countdown helper is shared with PhoneVerificationPayedActivity.
 */
package com.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.app.BCApplication;
import com.app.LayoutIds;
import com.app.R;
import com.app.ResourceIds;
import com.app.model.request.UserMobileLoginRequest;
import com.app.model.request.VerifyPhoneRequest;
import com.app.model.response.UserReturnResponse;
import com.app.model.response.VerifyPhoneResponse;
import com.app.net.RequestManager;
import com.app.ui.BCBaseActivity;
import com.base.util.ToastUtil;
import com.base.util.net.HttpCallback;
import com.base.util.text.UrlUtils;

/**
 * Log in or register with a phone number: "get code" asks the server to text a code to the
 * number (VerifyPhoneRequest without a code), "log in" sends number and code
 * (UserMobileLoginRequest); the server answers with the user, or for a new number asks for
 * gender and age (RegisterActivity, which then signs up with the number and code).
 */
public class PhoneLoginActivity extends BCBaseActivity implements HttpCallback {
    /** The server's answer to a number that no user has. */
    private static final int NEW_MOBILE = 2;
    private EditText et_phone_login_phone, et_phone_login_code;
    private TextView tv_phone_login_getcode;
    /**
     * Set only when a code request succeeds; onDestroy cancels it so it stops updating the button.
     */
    private CountDownTimer codeTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.phone_login_layout);
        findViewById(ResourceIds.back_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView) findViewById(ResourceIds.title_name)).setText(R.string.str_phone_login);
        et_phone_login_phone = (EditText) findViewById(ResourceIds.et_phone_login_phone);
        et_phone_login_code = (EditText) findViewById(ResourceIds.et_phone_login_code);
        tv_phone_login_getcode = (TextView) findViewById(ResourceIds.tv_phone_login_getcode);
        tv_phone_login_getcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = et_phone_login_phone.getText().toString().trim();
                // An empty number is caught here, before any request is made.
                if (UrlUtils.isBlank(phone)) {
                    ToastUtil.show(getString(R.string.str_input_phone));
                    return;
                }
                // A null code with cmd 0 asks the server only to send a code.
                RequestManager.getInstance().request(new VerifyPhoneRequest(phone, null, 0), VerifyPhoneResponse.class,
                        PhoneLoginActivity.this);
            }
        });
        findViewById(ResourceIds.btn_phone_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = et_phone_login_phone.getText().toString().trim();
                String code = et_phone_login_code.getText().toString().trim();
                // The number is checked before the code, so when both are empty the user is asked
                // for the number first.
                if (UrlUtils.isBlank(phone)) {
                    ToastUtil.show(getString(R.string.str_input_phone));
                } else if (UrlUtils.isBlank(code)) {
                    ToastUtil.show(getString(R.string.str_input_code));
                } else {
                    RequestManager.getInstance().request(new UserMobileLoginRequest(phone, code,
                            BCApplication.getInstance().getLocationInfo()), UserReturnResponse.class, PhoneLoginActivity.this);
                }
            }
        });
    }

    /**
     * The code button waits a minute before it can be used again.
     */
    private void startCodeTimer() {
        // Keeps the returned timer so that onDestroy can cancel it.
        codeTimer = startCodeTimer(this, tv_phone_login_getcode);
    }

    /** Disables a get-code button for a minute, counting down on it; shared with phone verification. */
    static CountDownTimer startCodeTimer(android.content.Context context, TextView button) {
        // The button is disabled right away, before the first tick, so no new code can be
        // requested during the wait.
        button.setEnabled(false);
        // Runs for 60 000 ms in total, with a tick every 1 000 ms.
        return new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Shows the whole seconds left by integer division: 42 300 ms left shows 42.
                button.setText(context.getString(R.string.str_code_wait, millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                // When the countdown ends, the button is enabled again and gets back its get-code
                // text.
                button.setEnabled(true);
                button.setText(R.string.str_get_code);
            }
        }.start();
    }

    @Override
    protected void onDestroy() {
        // The timer is null when no code request ever succeeded.
        if (codeTimer != null) {
            codeTimer.cancel();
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
        if (response instanceof VerifyPhoneResponse) {
            VerifyPhoneResponse verify = (VerifyPhoneResponse) response;
            // The countdown starts only on a confirmed send, while the server's message is shown
            // either way.
            if (verify.getIsSucceed() == 1) {
                startCodeTimer();
            }
            if (!UrlUtils.isBlank(verify.getMsg())) {
                ToastUtil.show(verify.getMsg());
            }
        } else if (response instanceof UserReturnResponse) {
            UserReturnResponse login = (UserReturnResponse) response;
            // A returned user means the login succeeded, whatever isSucceed says.
            if (login.getUser() != null) {
                startActivity(new Intent(mContext, HomeActivity.class));
                // Sends the close broadcast so that screens listening for it can close as well,
                // then this one finishes.
                sendBroadcast(new Intent("com.alw.CLOSE_ACTIVITY"));
                finish();
            } else if (login.getIsSucceed() == NEW_MOBILE) {
                // A number the server doesn't know signs up on the gender and age screen.
                startActivity(new Intent(mContext, RegisterActivity.class)
                        .putExtra("mobile", et_phone_login_phone.getText().toString().trim())
                        .putExtra("smsCode", et_phone_login_code.getText().toString().trim()));
                // The number and code are read from the fields again here, so RegisterActivity
                // gets what was on screen when the reply came.
                finish();
            } else {
                // Falls back to the generic login-failed text when the server gives no message.
                ToastUtil.show(UrlUtils.isBlank(login.getMsg()) ? getString(R.string.str_login_failed) : login.getMsg());
            }
        }
    }

    @Override
    public void onFailure(String path, Throwable error, int errorCode, String msg) {
        dismissLoadingDialog();
        if (!UrlUtils.isBlank(msg)) {
            ToastUtil.show(msg);
        }
    }
}
