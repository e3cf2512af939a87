/*
 * Shows a user card that starts hidden, closes itself after fifteen seconds and has three buttons.
 * showPopup fills the card from a UserBase, makes it visible and restarts the timer. Every button
 * tap goes through onClick, which cancels the timer, hides the card and reports to the one
 * listener. The user on screen is held in userBase, so each callback gets that user.
 */
package com.app.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.LayoutIds;
import com.app.R;
import com.app.ResourceIds;
import com.app.model.Image;
import com.app.model.UserBase;
import com.app.util.ImageLoader;

/**
 * The "say hi" card that Home floats above its tab bar: a recommended user's photo and short
 * profile with a call button and a greet button. It hides itself after AUTO_CLOSE_TIME when the
 * user does nothing.
 */
public class PopupVideoView extends FrameLayout implements View.OnClickListener {

    public interface PopVideoClickListener {
        void onClickVideo(UserBase user);

        void onClickMiss(UserBase user);

        void onAutoClose();
    }

    private static final long AUTO_CLOSE_TIME = 15 * 1000;

    private ImageView imageView;
    private TextView nameView, ageView, heightView;
    private UserBase userBase;
    private PopVideoClickListener popVideoClickListener;

    private final Runnable autoCloseRun = new Runnable() {
        @Override
        public void run() {
            setVisibility(GONE);
            if (popVideoClickListener != null) {
                popVideoClickListener.onAutoClose();
            }
        }
    };

    public PopupVideoView(Context context) {
        super(context);
        init(context);
    }

    public PopupVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(LayoutIds.popup_video_layout, this, true);
        imageView = (ImageView) findViewById(ResourceIds.iv_pop_video_image);
        nameView = (TextView) findViewById(ResourceIds.tv_pop_video_name);
        ageView = (TextView) findViewById(ResourceIds.tv_pop_video_age);
        heightView = (TextView) findViewById(ResourceIds.tv_pop_video_height);
        // This view is the click listener of all three buttons; onClick tells them apart by id.
        findViewById(ResourceIds.tv_pop_video_one).setOnClickListener(this);
        findViewById(ResourceIds.tv_pop_video_two).setOnClickListener(this);
        findViewById(R.id.iv_pop_video_close).setOnClickListener(this);
        setVisibility(GONE);
    }

    public void setPopVideoClickListener(PopVideoClickListener listener) {
        this.popVideoClickListener = listener;
    }

    /**
     * Any non-zero showType shows the same card for the user.
     */
    public void showPopup(int showType, UserBase user) {
        if (user == null) {
            return;
        }
        this.userBase = user;
        nameView.setText(user.getNickName());
        // String.valueOf gives setText text. If getAge returns an int, passing it directly would
        // make setText look it up as a string resource id.
        ageView.setText(String.valueOf(user.getAge()));
        // An empty or null height hides its field. A later user with a height shows it again,
        // since both branches set the visibility.
        if (TextUtils.isEmpty(user.getHeight())) {
            heightView.setVisibility(GONE);
        } else {
            heightView.setVisibility(VISIBLE);
            heightView.setText(user.getHeight());
        }
        Image image = user.getImage();
        if (image != null) {
            String url = !TextUtils.isEmpty(image.getThumbnailUrl()) ? image.getThumbnailUrl() : image.getImageUrl();
            ImageLoader.getInstance().display(getContext(), imageView, url);
        }
        setVisibility(VISIBLE);
        // Removing the pending runnable before posting restarts the 15000 ms count for each
        // showPopup, so an earlier timer cannot close the new card early.
        removeCallbacks(autoCloseRun);
        postDelayed(autoCloseRun, AUTO_CLOSE_TIME);
    }

    @Override
    public void onClick(View v) {
        // The timer is cancelled before hiding, so onAutoClose is not sent 15 s later for a card
        // the user already dismissed.
        removeCallbacks(autoCloseRun);
        setVisibility(GONE);
        int id = v.getId();
        if (id == ResourceIds.tv_pop_video_one) {
            if (popVideoClickListener != null) {
                popVideoClickListener.onClickVideo(userBase);
            }
        } else if (id == ResourceIds.tv_pop_video_two) {
            if (popVideoClickListener != null) {
                popVideoClickListener.onClickMiss(userBase);
            }
        } else if (popVideoClickListener != null) {
            popVideoClickListener.onAutoClose();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(autoCloseRun);
        super.onDetachedFromWindow();
    }
}
