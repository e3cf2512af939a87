/*
 * Checks a password change on the device, sends the current and new passwords in a
 * ModifyPasswordRequest, and on a success reply stores the new password on the current user and
 * closes. submit keeps the value it sent in sentPassword, and onSuccess writes that value instead
 * of reading the field again. A failure shows the server's message, or a network text when there
 * is none.
 */
package com.app.ui.activity;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.app.BCApplication;
import com.app.LayoutIds;
import com.app.R;
import com.app.ResourceIds;
import com.app.model.User;
import com.app.model.request.ModifyPasswordRequest;
import com.app.model.response.ReturnMsgResponse;
import com.app.net.RequestManager;
import com.app.ui.BCBaseActivity;
import com.base.util.ToastUtil;
import com.base.util.net.HttpCallback;
import com.base.util.text.UrlUtils;

/**
 * Change password form: the new password typed twice goes to the server with the current one,
 * which the server checks; the account info then shows the new password.
 */
public class ModifyPasswordActivity extends BCBaseActivity implements HttpCallback {
    private EditText currentEdit, newEdit, confirmEdit;
    private String sentPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.account_manage_layout);
        findViewById(ResourceIds.back_btn).setOnClickListener(v -> finish());
        ((TextView) findViewById(ResourceIds.title_name)).setText(R.string.str_modify_password_title);
        currentEdit = (EditText) findViewById(ResourceIds.account_manage_current_password);
        newEdit = (EditText) findViewById(ResourceIds.input_password);
        confirmEdit = (EditText) findViewById(ResourceIds.account_manage_confirm_password);
        findViewById(R.id.tv_modify_password_save).setOnClickListener(v -> submit());
    }

    private void submit() {
        String current = currentEdit.getText().toString();
        String newPassword = newEdit.getText().toString();
        String confirm = confirmEdit.getText().toString();
        // The checks run in order and stop at the first one that fails: an empty current password,
        // then a new one that is blank or shorter than 6 characters (for example "abc12" has 5 and
        // is rejected), then a new password that differs from the confirmation.
        if (UrlUtils.isBlank(current)) {
            ToastUtil.show(getString(R.string.str_password_wrong));
        } else if (UrlUtils.isBlank(newPassword) || newPassword.length() < 6) {
            ToastUtil.show(getString(R.string.str_password_too_short));
        } else if (!newPassword.equals(confirm)) {
            ToastUtil.show(getString(R.string.str_password_not_same));
        } else {
            // Kept for onSuccess, because the reply does not carry the password that was sent.
            sentPassword = newPassword;
            RequestManager.getInstance().request(new ModifyPasswordRequest(current, newPassword), ReturnMsgResponse.class, this);
        }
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
        ReturnMsgResponse reply = (ReturnMsgResponse) response;
        User user = BCApplication.getInstance().getCurrentUser();
        // With no current user, even a success reply falls through to showing its message, and the
        // screen stays open.
        if (reply.getIsSucceed() == 1 && user != null) {
            user.setPassword(sentPassword);
            ToastUtil.show(getString(R.string.str_password_changed));
            finish();
        } else if (!UrlUtils.isBlank(reply.getMsg())) {
            ToastUtil.show(reply.getMsg());
        }
    }

    @Override
    public void onFailure(String path, Throwable error, int errorCode, String msg) {
        dismissLoadingDialog();
        ToastUtil.show(UrlUtils.isBlank(msg) ? getString(R.string.str_network_b) : msg);
    }
}
