package com.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.app.BCApplication;
import com.app.LayoutIds;
import com.app.ResourceIds;
import com.app.model.Image;
import com.app.model.UserBase;
import com.app.ui.activity.HomeActivity;

/**
 * The prompt on the Hot tab asking a user without a profile photo to upload one. Its button
 * starts the avatar upload of the Home screen; the prompt goes away once the user has a photo
 * and after SHOW_TIME on screen.
 */
public class UploadUserImage extends FrameLayout {

    private static final long SHOW_TIME = 10 * 1000;

    private HomeActivity yybase;

    private final Runnable hideRun = new Runnable() {
        @Override
        public void run() {
            setVisibility(GONE);
        }
    };

    public UploadUserImage(Context context) {
        super(context);
        init(context);
    }

    public UploadUserImage(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(LayoutIds.up_load_user_image_layout, this, true);
        findViewById(ResourceIds.tv_upload_photo_btn).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (yybase != null) {
                    yybase.uploadImage();
                }
            }
        });
    }

    public void setYybase(HomeActivity yybase) {
        this.yybase = yybase;
    }

    /**
     * Hides the prompt after SHOW_TIME when it is on screen.
     */
    public void getTimerTask() {
        removeCallbacks(hideRun);
        if (getVisibility() == VISIBLE) {
            postDelayed(hideRun, SHOW_TIME);
        }
    }

    /**
     * Called after an upload: the prompt hides once the current user has a photo.
     */
    public void refresh() {
        UserBase user = BCApplication.getInstance().getCurrentUser();
        if (user != null) {
            Image image = user.getImage();
            if (image != null && image.getImageUrl() != null && image.getImageUrl().length() > 0) {
                removeCallbacks(hideRun);
                setVisibility(GONE);
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(hideRun);
        super.onDetachedFromWindow();
    }
}
