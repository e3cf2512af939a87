/*
 * Screen for changing the user's avatar. onCreate wires the back button, the title and two
 * triggers that start the same upload. showHead draws the current user's thumbnail on every resume
 * and again whenever the loading dialog closes, so the result of an upload is picked up without
 * leaving the screen.
 */
package com.app.ui.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.BCApplication;
import com.app.LayoutIds;
import com.app.R;
import com.app.ResourceIds;
import com.app.model.Image;
import com.app.model.User;
import com.app.ui.BCBaseActivity;
import com.app.util.ImageLoader;
import com.base.util.text.UrlUtils;

/**
 * Shows the current avatar and uploads a new one (BCBaseActivity.uploadImage: pick, crop,
 * upload); the new avatar shows when the upload is done.
 */
public class UpHeadActivity extends BCBaseActivity {
    /**
     * Target of showHead; a tap on it starts an upload as well.
     */
    private ImageView img_up_head;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.me_cut_head_layout);
        findViewById(ResourceIds.back_btn).setOnClickListener(v -> finish());
        ((TextView) findViewById(ResourceIds.title_name)).setText(R.string.str_upload_head);
        img_up_head = (ImageView) findViewById(ResourceIds.img_up_head);
        findViewById(ResourceIds.tv_up_head_yes).setOnClickListener(v -> uploadImage());
        // Tapping the picture itself starts the same upload as the confirm button.
        img_up_head.setOnClickListener(v -> uploadImage());
    }

    @Override
    public void onResume() {
        super.onResume();
        showHead();
    }

    @Override
    public void dismissLoadingDialog() {
        // Besides closing the dialog, the avatar is reloaded from the current user each time the
        // loading dialog closes.
        super.dismissLoadingDialog();
        showHead();
    }

    private void showHead() {
        User user = BCApplication.getInstance().getCurrentUser();
        Image image = user == null ? null : user.getImage();
        // With no user, no image or a blank thumbnail URL, the view keeps what it showed before,
        // which is the layout's default on first show.
        if (image != null && !UrlUtils.isBlank(image.getThumbnailUrl())) {
            ImageLoader.getInstance().display(mContext, img_up_head, image.getThumbnailUrl());
        }
    }
}
