/*
 * Collects a name, an ID card number and a picked photo, and sends them as one
 * VerifyServicemanRequest whose image is read from the photo's file. The picker callback stores
 * the chosen path, and submit requires it along with both text fields before anything is sent. On
 * a successful reply, either the returned pay page opens, or the current user gets the name and
 * card number, is marked verified, and an IdentityVerifyEvent is posted. In both cases the screen
 * then closes. A reply that is not a success only shows its message, if there is one, and keeps
 * the form open.
 */
package com.app.ui.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.BCApplication;
import com.app.LayoutIds;
import com.app.R;
import com.app.ResourceIds;
import com.app.event.IdentityVerifyEvent;
import com.app.model.User;
import com.app.model.request.VerifyServicemanRequest;
import com.app.model.response.VerifyServicemanResponse;
import com.app.net.RequestManager;
import com.app.ui.BCBaseActivity;
import com.app.util.EventBusHelper;
import com.base.util.ToastUtil;
import com.base.util.net.HttpCallback;
import com.base.util.text.UrlUtils;
import com.base.widget.ImageSelectHelper;

import java.io.File;
import java.io.FileInputStream;

/**
 * Real-name verification: name, ID card number and a photo of the card go to the server
 * (VerifyServicemanRequest). When the server answers with a pay page, that page opens.
 */
public class IdentityAuthActivity extends BCBaseActivity implements HttpCallback {
    private EditText et_auth_identity_name, et_auth_identity_card;
    private ImageView photoView;
    /**
     * Set only by the picker callback, and only with a non-blank path; while it is still null,
     * submit stops with the photo prompt.
     */
    private String photoPath;
    /**
     * Captured in submit so that onSuccess stores the values that were actually sent, even if the
     * fields are edited while the request runs.
     */
    private String name, cardNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.identity_auth_layout);
        findViewById(ResourceIds.back_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView) findViewById(ResourceIds.title_name)).setText(R.string.str_identity_auth);
        et_auth_identity_name = (EditText) findViewById(ResourceIds.et_auth_identity_name);
        et_auth_identity_card = (EditText) findViewById(ResourceIds.et_auth_identity_card);
        photoView = (ImageView) findViewById(R.id.iv_auth_identity_photo);
        photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showInsertSinglePictureDialog(new ImageSelectHelper.ImagePickListener() {
                    @Override
                    public void onAddImageFinish(String imagePath, Bitmap bitmap) {
                        // A blank path is ignored, so a cancelled pick keeps any earlier photo;
                        // the preview changes only when a bitmap is also given.
                        if (!UrlUtils.isBlank(imagePath)) {
                            photoPath = imagePath;
                            if (bitmap != null) {
                                photoView.setImageBitmap(bitmap);
                            }
                        }
                    }
                });
            }
        });
        findViewById(ResourceIds.tv_auth_identity_yes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
        findViewById(ResourceIds.tv_auth_identity_no).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void submit() {
        name = et_auth_identity_name.getText().toString().trim();
        cardNo = et_auth_identity_card.getText().toString().trim();
        if (UrlUtils.isBlank(name) || UrlUtils.isBlank(cardNo)) {
            ToastUtil.show(getString(R.string.str_identity_input));
            return;
        }
        if (UrlUtils.isBlank(photoPath)) {
            ToastUtil.show(getString(R.string.str_identity_photo));
            return;
        }
        try {
            // The text after the last dot becomes the upload suffix, so /sdcard/pics/id.png gives
            // png; a path with no dot at all falls back to jpg.
            String suffix = photoPath.contains(".") ? photoPath.substring(photoPath.lastIndexOf('.') + 1) : "jpg";
            VerifyServicemanRequest request = new VerifyServicemanRequest(name, cardNo,
                    new FileInputStream(new File(photoPath)), suffix);
            RequestManager.getInstance().request(request, VerifyServicemanResponse.class, this);
        } catch (Exception e) {
            ToastUtil.show(getString(R.string.str_identity_photo));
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
        // A response of any other type is dropped after the dialog is dismissed.
        if (!(response instanceof VerifyServicemanResponse)) {
            return;
        }
        VerifyServicemanResponse verify = (VerifyServicemanResponse) response;
        if (!UrlUtils.isBlank(verify.getMsg())) {
            ToastUtil.show(verify.getMsg());
        }
        // The message is shown before this check, so the reason for a failure still reaches the
        // user while the form stays open.
        if (verify.getIsSucceed() != 1) {
            return;
        }
        // On the pay-page path the local user is not marked verified and no event is posted; those
        // updates happen only on the other branch.
        if (!UrlUtils.isBlank(verify.getPayUrl())) {
            startPayWebView(verify.getPayUrl(), "identityAuth");
        } else {
            User user = BCApplication.getInstance().getCurrentUser();
            if (user != null) {
                user.setName(name);
                user.setCardNo(cardNo);
                user.setIsVerifyIdentity(1);
            }
            EventBusHelper.getInstance().post(new IdentityVerifyEvent(name, cardNo));
        }
        finish();
    }

    @Override
    public void onFailure(String path, Throwable error, int errorCode, String msg) {
        dismissLoadingDialog();
        if (!UrlUtils.isBlank(msg)) {
            ToastUtil.show(msg);
        }
    }
}
