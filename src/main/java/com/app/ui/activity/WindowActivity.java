/*
 * Lock-screen notice for a new message. onCreate makes the window show over the lock screen and
 * turn the screen on, then fills the name and content from the extras. A tap on the body picks the
 * next screen, and the notice then finishes.
 */
package com.app.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.TextView;

import com.app.BCApplication;
import com.app.LayoutIds;
import com.app.R;
import com.app.ResourceIds;
import com.app.model.UserBase;
import com.app.ui.BCBaseActivity;

/**
 * A new message shown on the lock screen ("text" = sender name, "content", "userBase" = sender).
 * Opening it goes to the conversation; without a logged-in user it starts the app at the message
 * tab.
 */
public class WindowActivity extends BCBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // From API 27 these Activity methods replace the window flags; older versions can only use
        // the flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(true);
            setTurnScreenOn(true);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        }
        setContentView(LayoutIds.window_activity);
        // May be null, in which case a tap on the body takes the welcome path.
        final UserBase userBase = (UserBase) getIntent().getSerializableExtra("userBase");
        ((TextView) findViewById(ResourceIds.tv_window_app_name)).setText(R.string.app_name);
        ((TextView) findViewById(ResourceIds.tv_window_name)).setText(getIntent().getStringExtra("text"));
        ((TextView) findViewById(ResourceIds.tv_window_content)).setText(getIntent().getStringExtra("content"));
        // Closing only dismisses the notice; nothing is opened.
        findViewById(ResourceIds.tv_window_close).setOnClickListener(v -> finish());
        findViewById(ResourceIds.ll_window_body).setOnClickListener(v -> {
            Intent intent;
            // The conversation opens only when there is both a sender and a logged-in user.
            if (userBase != null && BCApplication.getInstance().getCurrentUser() != null) {
                intent = new Intent(mContext, MessageContentActivity.class);
                intent.putExtra("userBase", userBase);
            } else {
                // WelcomeActivity copies its launch extras, this "from" included, onto whichever
                // screen it opens next.
                intent = new Intent(mContext, WelcomeActivity.class);
                intent.putExtra("from", "pushNewMessage");
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            // Finishing after starting the target means back does not return to the notice.
            finish();
        });
    }
}
