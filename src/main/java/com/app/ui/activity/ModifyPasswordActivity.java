package com.app.ui.activity;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.app.BCApplication;
import com.app.LayoutIds;
import com.app.R;
import com.app.ResourceIds;
import com.app.model.User;
import com.app.ui.BCBaseActivity;
import com.base.util.ToastUtil;
import com.base.util.text.UrlUtils;

/**
 * Change password form: the current password must match the account's, the new one must be
 * typed twice. The code names no request that changes a password on the server, so a valid form
 * only says so.
 */
public class ModifyPasswordActivity extends BCBaseActivity {
    private EditText currentEdit, newEdit, confirmEdit;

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
        User user = BCApplication.getInstance().getCurrentUser();
        if (user == null || UrlUtils.isBlank(current) || !current.equals(user.getPassword())) {
            ToastUtil.show(getString(R.string.str_password_wrong));
        } else if (UrlUtils.isBlank(newPassword) || newPassword.length() < 6) {
            ToastUtil.show(getString(R.string.str_password_too_short));
        } else if (!newPassword.equals(confirm)) {
            ToastUtil.show(getString(R.string.str_password_not_same));
        } else {
            ToastUtil.show(getString(R.string.str_modify_password_unavailable));
        }
    }
}
