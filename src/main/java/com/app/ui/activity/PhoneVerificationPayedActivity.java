/*
 * Binds a phone number to the current account in two steps: request an SMS code, then confirm the
 * number and code. Both steps send VerifyPhoneRequest with cmd 0 and come back to the same
 * onSuccess, so boundPhone tells them apart: it is null while a code is being requested and holds
 * the number while a bind is being confirmed. A confirmed bind stores the number on the current
 * user, posts PhoneBindEvent and closes the screen. A confirmed code request starts the shared
 * one-minute countdown on the get-code button.
 */
package com.app.ui.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.app.BCApplication;
import com.app.LayoutIds;
import com.app.R;
import com.app.ResourceIds;
import com.app.event.PhoneBindEvent;
import com.app.model.User;
import com.app.model.request.VerifyPhoneRequest;
import com.app.model.response.VerifyPhoneResponse;
import com.app.net.RequestManager;
import com.app.ui.BCBaseActivity;
import com.app.util.EventBusHelper;
import com.base.util.ToastUtil;
import com.base.util.net.HttpCallback;
import com.base.util.text.UrlUtils;

/**
 * Binds a phone number to the account: "get code" asks the server to text a code
 * (VerifyPhoneRequest without a code), "confirm" sends number and code with cmd 0 (bind).
 */
public class PhoneVerificationPayedActivity extends BCBaseActivity implements HttpCallback {
    private static final int CMD_BIND = 0;

    private EditText et_auth_phone_mobile, et_auth_phone_code;
    private TextView tv_auth_phone_getcode;
    private CountDownTimer codeTimer;
    /**
     * The number sent for binding, or null when the pending request is a code request; onSuccess
     * reads it to choose its branch, and onFailure resets it.
     */
    private String boundPhone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.phone_verification_payed_layout);
        findViewById(ResourceIds.back_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView) findViewById(ResourceIds.title_name)).setText(R.string.str_phone_verification);
        et_auth_phone_mobile = (EditText) findViewById(ResourceIds.et_auth_phone_mobile);
        et_auth_phone_code = (EditText) findViewById(ResourceIds.et_auth_phone_code);
        tv_auth_phone_getcode = (TextView) findViewById(ResourceIds.tv_auth_phone_getcode);
        tv_auth_phone_getcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = et_auth_phone_mobile.getText().toString().trim();
                if (UrlUtils.isBlank(phone)) {
                    ToastUtil.show(getString(R.string.str_input_phone));
                    return;
                }
                // Cleared so that the code reply is not taken as a finished bind.
                boundPhone = null;
                RequestManager.getInstance().request(new VerifyPhoneRequest(phone, null, CMD_BIND),
                        VerifyPhoneResponse.class, PhoneVerificationPayedActivity.this);
            }
        });
        findViewById(ResourceIds.tv_auth_phone_yes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = et_auth_phone_mobile.getText().toString().trim();
                String code = et_auth_phone_code.getText().toString().trim();
                if (UrlUtils.isBlank(phone)) {
                    ToastUtil.show(getString(R.string.str_input_phone));
                } else if (UrlUtils.isBlank(code)) {
                    ToastUtil.show(getString(R.string.str_input_code));
                } else {
                    // Set before sending so that the reply is read as the bind result for this
                    // number.
                    boundPhone = phone;
                    RequestManager.getInstance().request(new VerifyPhoneRequest(phone, code, CMD_BIND),
                            VerifyPhoneResponse.class, PhoneVerificationPayedActivity.this);
                }
            }
        });
        findViewById(ResourceIds.tv_auth_phone_no).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void startCodeTimer() {
        // Uses the countdown helper from PhoneLoginActivity and keeps the timer for onDestroy.
        codeTimer = PhoneLoginActivity.startCodeTimer(this, tv_auth_phone_getcode);
    }

    @Override
    protected void onDestroy() {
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
        if (!(response instanceof VerifyPhoneResponse)) {
            return;
        }
        VerifyPhoneResponse verify = (VerifyPhoneResponse) response;
        // The server's message is shown before the success check, so it appears on success and
        // failure alike.
        if (!UrlUtils.isBlank(verify.getMsg())) {
            ToastUtil.show(verify.getMsg());
        }
        // Any code other than 1 leaves the screen as it is: no countdown starts and no bind is
        // made.
        if (verify.getIsSucceed() != 1) {
            return;
        }
        if (boundPhone == null) {
            startCodeTimer();
        } else {
            User user = BCApplication.getInstance().getCurrentUser();
            if (user != null) {
                // Keeps the number on the in-memory user in step with the bind the server
                // confirmed.
                user.setMobile(boundPhone);
            }
            // Tells screens subscribed to PhoneBindEvent which number was bound.
            EventBusHelper.getInstance().post(new PhoneBindEvent(boundPhone));
            finish();
        }
    }

    @Override
    public void onFailure(String path, Throwable error, int errorCode, String msg) {
        dismissLoadingDialog();
        // After a failed request, the next success is treated as a code request unless confirm
        // sets the number again.
        boundPhone = null;
        if (!UrlUtils.isBlank(msg)) {
            ToastUtil.show(msg);
        }
    }
}
