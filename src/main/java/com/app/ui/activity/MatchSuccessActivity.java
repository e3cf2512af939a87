/*
 * Shows the current user's photo and the matched user's photo, and shows the super-like icon only
 * when the "successType" extra is 2. The screen closes at once if the "userBase" extra is missing.
 * The chat button opens the conversation with that user and then closes this screen; the close
 * button just closes it.
 */
package com.app.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.BCApplication;
import com.app.LayoutIds;
import com.app.R;
import com.app.ResourceIds;
import com.app.model.Image;
import com.app.model.UserBase;
import com.app.ui.BCBaseActivity;
import com.app.util.ImageLoader;
import com.base.util.text.UrlUtils;

/**
 * "It's a match": both users' photos ("userBase" extra and the current user); successType 2 is
 * a super like. Chat opens the conversation.
 */
public class MatchSuccessActivity extends BCBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.each_other_love_layout);
        final UserBase userBase = (UserBase) getIntent().getSerializableExtra("userBase");
        // Checked first because the description text and the chat button both use this user.
        if (userBase == null) {
            finish();
            return;
        }
        int successType = getIntent().getIntExtra("successType", 0);
        showHead((ImageView) findViewById(ResourceIds.iv_match_success_head_one), BCApplication.getInstance().getCurrentUser());
        showHead((ImageView) findViewById(ResourceIds.iv_match_success_head_two), userBase);
        findViewById(ResourceIds.iv_match_success_super_love_icon).setVisibility(successType == 2 ? View.VISIBLE : View.GONE);
        ((TextView) findViewById(ResourceIds.tv_match_success_des)).setText(getString(R.string.str_match_success_des, userBase.getNickName()));
        findViewById(ResourceIds.tv_match_success_chat).setOnClickListener(v -> {
            jumpMessagePage(userBase);
            finish();
        });
        findViewById(ResourceIds.tv_match_success_close).setOnClickListener(v -> finish());
    }

    /**
     * When the user, its image or the thumbnail URL is missing, the view keeps its layout image,
     * so a null current user is handled here.
     */
    private void showHead(ImageView view, UserBase user) {
        Image image = user == null ? null : user.getImage();
        if (image != null && !UrlUtils.isBlank(image.getThumbnailUrl())) {
            ImageLoader.getInstance().display(mContext, view, image.getThumbnailUrl());
        }
    }
}
