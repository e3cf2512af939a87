/*
 * Top-of-screen notice for a new message. onCreate moves the window to the top edge, fills in the
 * sender's name, age, content and thumbnail, wires close and look, and posts a delayed finish on a
 * main-thread handler. onDestroy drops whatever that handler still holds.
 */
package com.app.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.LayoutIds;
import com.app.R;
import com.app.ResourceIds;
import com.app.model.Image;
import com.app.model.UserBase;
import com.app.ui.BCBaseActivity;
import com.app.util.ImageLoader;
import com.base.util.text.UrlUtils;

/**
 * A new message shown as a strip at the top of the screen ("userBase" = sender, "content"). It
 * goes away by itself after a few seconds; "look" opens the conversation.
 */
public class WindowTopActivity extends BCBaseActivity {
    /**
     * How long the notice stays up, in milliseconds: 5000 ms is five seconds.
     */
    private static final long SHOW_TIME = 5000;
    /**
     * Bound to the main looper, so the delayed finish runs on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.window_top_activity);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Gravity TOP puts the window at the top edge instead of its default position.
        params.gravity = Gravity.TOP;
        getWindow().setAttributes(params);
        final UserBase userBase = (UserBase) getIntent().getSerializableExtra("userBase");
        // Without a sender the notice closes before any view is filled, and no timer is posted.
        if (userBase == null) {
            finish();
            return;
        }
        ((TextView) findViewById(ResourceIds.tv_window_top_name)).setText(userBase.getNickName());
        ((TextView) findViewById(ResourceIds.tv_window_top_age)).setText(getString(R.string.str_age_years, userBase.getAge()));
        String content = getIntent().getStringExtra("content");
        ((TextView) findViewById(ResourceIds.tv_window_top_height)).setText(content == null ? "" : content);
        Image image = userBase.getImage();
        if (image != null && !UrlUtils.isBlank(image.getThumbnailUrl())) {
            ImageLoader.getInstance().display(mContext, (ImageView) findViewById(ResourceIds.iv_window_top), image.getThumbnailUrl());
        }
        findViewById(ResourceIds.tv_window_top_close).setOnClickListener(v -> finish());
        findViewById(ResourceIds.tv_window_top_look).setOnClickListener(v -> {
            jumpMessagePage(userBase);
            // The notice closes at once instead of waiting for the timer.
            finish();
        });
        // Closes on its own after SHOW_TIME unless the user closes it first.
        handler.postDelayed(this::finish, SHOW_TIME);
    }

    @Override
    protected void onDestroy() {
        // Removes the pending finish when the notice closed earlier, so nothing runs against a
        // destroyed activity; it does nothing when no finish was posted.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
