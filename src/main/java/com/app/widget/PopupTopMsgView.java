/*
 * Shows a message banner that starts hidden and closes itself after five seconds. showMessage
 * fills the views, makes the banner visible and restarts the timer. The timer and a tap both hide
 * the banner and report to the one listener, through onAutoClose or onClickPopTopMsg. The timer
 * runnable is posted on this view, so a tap or a detach can cancel it.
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
import com.app.ResourceIds;
import com.app.model.Image;
import com.app.model.UserBase;
import com.app.util.EmojiParser;
import com.app.util.ImageLoader;

/**
 * A banner at the top of Home telling of a new message: the sender's head, name and the text.
 * A tap opens the chat through the listener; after AUTO_CLOSE_TIME it closes by itself.
 */
public class PopupTopMsgView extends FrameLayout {

    public interface PopTopMsgClickListener {
        void onClickPopTopMsg(UserBase user);

        void onAutoClose();
    }

    private static final long AUTO_CLOSE_TIME = 5 * 1000;

    private ImageView headView;
    private TextView nameView, contentView;
    private UserBase userBase;
    private PopTopMsgClickListener popTopMsgClickListener;

    private final Runnable autoCloseRun = new Runnable() {
        @Override
        public void run() {
            setVisibility(GONE);
            if (popTopMsgClickListener != null) {
                popTopMsgClickListener.onAutoClose();
            }
        }
    };

    public PopupTopMsgView(Context context) {
        super(context);
        init(context);
    }

    public PopupTopMsgView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(LayoutIds.popup_top_msg_layout, this, true);
        headView = (ImageView) findViewById(ResourceIds.iv_pop_msg_image);
        nameView = (TextView) findViewById(ResourceIds.tv_pop_msg_name);
        contentView = (TextView) findViewById(ResourceIds.tv_pop_msg_content);
        findViewById(ResourceIds.rl_pop_msg).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling first keeps the pending timer from hiding the banner again and
                // sending onAutoClose after the tap has already been reported.
                removeCallbacks(autoCloseRun);
                setVisibility(GONE);
                if (popTopMsgClickListener != null) {
                    popTopMsgClickListener.onClickPopTopMsg(userBase);
                }
            }
        });
        // Hidden until the first showMessage.
        setVisibility(GONE);
    }

    public void setPopTopMsgClickListener(PopTopMsgClickListener listener) {
        this.popTopMsgClickListener = listener;
    }

    public void showMessage(String content, UserBase user) {
        if (user == null) {
            // A null user is ignored and the banner stays as it was.
            return;
        }
        // Kept so a later tap reports the user whose message is on screen.
        this.userBase = user;
        nameView.setText(user.getNickName());
        contentView.setText(TextUtils.isEmpty(content) ? "" : EmojiParser.getInstance().parse(content));
        Image image = user.getImage();
        if (image != null) {
            String url = !TextUtils.isEmpty(image.getThumbnailUrl()) ? image.getThumbnailUrl() : image.getImageUrl();
            ImageLoader.getInstance().display(getContext(), headView, url);
        }
        setVisibility(VISIBLE);
        // Restarting the timer gives each message its own full 5000 ms: a message at 0 s and
        // another at 3 s hide the banner at 8 s, not 5 s.
        removeCallbacks(autoCloseRun);
        postDelayed(autoCloseRun, AUTO_CLOSE_TIME);
    }

    @Override
    protected void onDetachedFromWindow() {
        // A runnable still pending after detach would hide the view and call the listener later,
        // so it is dropped here.
        removeCallbacks(autoCloseRun);
        super.onDetachedFromWindow();
    }
}
