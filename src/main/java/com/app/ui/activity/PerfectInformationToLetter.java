/*
 * Lets the user fill in a nickname and self-introduction and saves both to the server. onCreate
 * prefills the two fields from the UserBase extra or, when there is none, from the current user.
 * save trims and checks both fields, keeps the values in fields and sends UploadMyInfoRequest;
 * when the server reports success, onSuccess copies those same values onto the current user and
 * closes the screen.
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
import com.app.model.UserBase;
import com.app.model.request.UploadMyInfoRequest;
import com.app.model.response.UploadMyInfoResponse;
import com.app.net.RequestManager;
import com.app.ui.BCBaseActivity;
import com.base.util.ToastUtil;
import com.base.util.net.HttpCallback;
import com.base.util.text.UrlUtils;

/**
 * Completing the profile before writing letters: nickname and self-introduction of the user in
 * the "userBase" extra (the current user when absent), saved with UploadMyInfoRequest.
 */
public class PerfectInformationToLetter extends BCBaseActivity implements HttpCallback {
    private EditText nickNameEdit, monologueEdit;
    /**
     * The trimmed values last sent by save, kept so that onSuccess writes exactly what was sent
     * onto the current user.
     */
    private String nickName, monologue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_perfect_information_letter);
        findViewById(ResourceIds.back_btn).setOnClickListener(v -> finish());
        ((TextView) findViewById(ResourceIds.title_name)).setText(R.string.str_perfect_info_title);
        UserBase user = (UserBase) getIntent().getSerializableExtra("userBase");
        // Editing oneself is the default when the caller passes no user.
        if (user == null) {
            user = BCApplication.getInstance().getCurrentUser();
        }
        nickNameEdit = (EditText) findViewById(R.id.et_perfect_info_nickname);
        monologueEdit = (EditText) findViewById(R.id.et_perfect_info_monologue);
        // With neither an extra nor a current user, both fields start empty.
        if (user != null) {
            nickNameEdit.setText(user.getNickName());
            monologueEdit.setText(user.getMonologue());
        }
        findViewById(R.id.tv_perfect_info_save).setOnClickListener(v -> save());
    }

    private void save() {
        nickName = nickNameEdit.getText().toString().trim();
        monologue = monologueEdit.getText().toString().trim();
        // Both fields are required; input of only spaces trims to blank and is rejected before any
        // request is made.
        if (UrlUtils.isBlank(nickName) || UrlUtils.isBlank(monologue)) {
            ToastUtil.show(getString(R.string.str_perfect_info_input));
            return;
        }
        UploadMyInfoRequest request = new UploadMyInfoRequest();
        request.setNickName(nickName);
        request.setMonologue(monologue);
        RequestManager.getInstance().sendRequest(request, UploadMyInfoResponse.class, this);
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
        if (response instanceof UploadMyInfoResponse) {
            UploadMyInfoResponse upload = (UploadMyInfoResponse) response;
            // 1 is success: the in-memory user is given the saved values and the screen closes.
            // Any other code keeps the screen open and shows the server's message if there is one.
            if (upload.getIsSucceed() == 1) {
                User current = BCApplication.getInstance().getCurrentUser();
                if (current != null) {
                    current.setNickName(nickName);
                    current.setMonologue(monologue);
                }
                finish();
            } else if (!UrlUtils.isBlank(upload.getMsg())) {
                ToastUtil.show(upload.getMsg());
            }
        }
    }

    @Override
    public void onFailure(String path, Throwable error, int errorCode, String msg) {
        // A network failure keeps the typed text in place so the user can save again.
        dismissLoadingDialog();
        if (!UrlUtils.isBlank(msg)) {
            ToastUtil.show(msg);
        }
    }
}
