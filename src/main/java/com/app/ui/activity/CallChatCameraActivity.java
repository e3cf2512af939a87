/*
 * Reads the other user from the intent, shows their name and avatar, and wires the call and
 * hang-up buttons; hang-up just closes the screen.
 */
package com.app.ui.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.LayoutIds;
import com.app.ResourceIds;
import com.app.model.Image;
import com.app.model.UserBase;
import com.app.ui.BCBaseActivity;
import com.app.util.ImageLoader;
import com.base.util.text.UrlUtils;

/**
 * Video call from a conversation ("userBase" extra): shows the other user and places the video
 * call (source 3, chat) when the user taps call.
 */
public class CallChatCameraActivity extends BCBaseActivity {
    private UserBase userBase;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_call_chat_camera);
        // Without a "userBase" extra there is no one to call, so the screen closes before any view
        // is filled.
        userBase = (UserBase) getIntent().getSerializableExtra("userBase");
        if (userBase == null) {
            finish();
            return;
        }
        ((TextView) findViewById(ResourceIds.nick_name)).setText(userBase.getNickName());
        Image image = userBase.getImage();
        // The avatar loads only when a non-blank thumbnail URL exists; otherwise the layout's
        // default image stays.
        if (image != null && !UrlUtils.isBlank(image.getThumbnailUrl())) {
            ImageLoader.getInstance().display(mContext, (ImageView) findViewById(ResourceIds.circleImageView), image.getThumbnailUrl());
        }
        findViewById(ResourceIds.tv_listen).setOnClickListener(v -> videoChatLaunchApply(userBase, 1, 3));
        findViewById(ResourceIds.tv_hangup).setOnClickListener(v -> finish());
    }
}
