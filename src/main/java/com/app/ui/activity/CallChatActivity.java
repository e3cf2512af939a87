/*
 * Shows an incoming call screen for the UserBase passed in the intent. It displays the caller's
 * avatar and name and plays a ring sound from assets while the screen is resumed. When the caller
 * has a video, it downloads and loops that clip. A 45-second countdown, the hang-up button and the
 * answer path all lead into finishActivity or a purchase jump. Two flags, isSendMsg and
 * isSendVideoCancelMsg, decide whether finishing posts a cancel request to the server and whether
 * it broadcasts the cancel message.
 */
package com.app.ui.activity;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import b.b.a.u.DownloadRequest;
import analytics.event.agent.Analytics;

import com.app.BCApplication;
import com.app.LayoutIds;
import com.app.ResourceIds;
import com.app.StringRes;
import com.app.db.DBManager;
import com.app.model.Message;
import com.app.model.UserBase;
import com.app.model.UserVideo;
import com.app.model.request.CancelVideoRequest;
import com.app.net.RequestManager;
import com.app.ui.MediaPlayerActivity;
import com.app.util.ActivityHelper;
import com.app.util.BranchEventLogger;
import com.app.util.ImageLoader;
import com.app.widget.UniversalVideoView;
import com.base.BaseApplication;
import com.base.media.PlaySoundListener;
import com.base.util.Logger;
import com.base.util.ToastUtil;
import com.base.util.text.UrlUtils;

/**
 * 描述: 视频聊天界面
 */

public class CallChatActivity extends MediaPlayerActivity implements PlaySoundListener {
    private ImageView iv_call_chat_big_image, userImage;
    private TextView nickName, tv_desc, tv_hangup, tv_listen;

    private UserBase userBase;
    private CountDownTimer countDownTimer;
    private UniversalVideoView videoview_chat;
    private String videoUrl;

    /**
     * Holds the pending video download. Both the success and error callbacks clear it once they
     * run.
     */
    private DownloadRequest videoRequest;

    /**
     * Both flags start true, so finishing without answering sends the cancel request and the
     * broadcast. Answering clears both flags. A later timeout sets only the broadcast flag back to
     * true.
     */
    private boolean isSendMsg = true;
    private boolean isSendVideoCancelMsg = true;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_call_chat);
        ActivityHelper.attach(this);

        Analytics.onEvent(mContext, "videoCallOpen");
        setPlaySoundListener(this, false);
        Intent mIntent = getIntent();
        // userBase is set only when the extra exists and is a non-null UserBase. Otherwise it
        // stays null, and the screen shows no caller data and starts no countdown.
        if (null != mIntent) {
            if (mIntent.hasExtra("userBase")) {
                if (null != mIntent.getSerializableExtra("userBase")) {
                    if (mIntent.getSerializableExtra("userBase") instanceof UserBase) {
                        userBase = (UserBase) getIntent().getSerializableExtra("userBase");
                    }
                }
            }
        }

        initView();
    }

    private void initView() {
        initVideoView();
        iv_call_chat_big_image = (ImageView) findViewById(ResourceIds.iv_call_chat_big_image);
        userImage = (ImageView) findViewById(ResourceIds.circleImageView);
        nickName = (TextView) findViewById(ResourceIds.nick_name);
        tv_desc = (TextView) findViewById(ResourceIds.tv_desc);
        tv_hangup = (TextView) findViewById(ResourceIds.tv_hangup);
        tv_listen = (TextView) findViewById(ResourceIds.tv_listen);
        // With no caller, no image, name, video or timer is set up, but the buttons still get
        // their listeners.
        if (null != userBase) {
            if (null != userBase.getImage()) {
                if (!TextUtils.isEmpty(userBase.getImage().getThumbnailUrl())) {
                    String img = userBase.getImage().getThumbnailUrl();

                    // The avatar and background image load only from a thumbnail URL that starts
                    // with "http".
                    if (img.startsWith("http") && !UrlUtils.isBlank(img)) {
                        ImageLoader.getInstance().loadImage(mContext, userImage, img);
                        ImageLoader.getInstance().loadBigImage(mContext, iv_call_chat_big_image, img);
                    }
                }
            }
            if (!TextUtils.isEmpty(userBase.getNickName())) {
                nickName.setText(userBase.getNickName());
            }
            // A caller with a video gets the video invitation text and a download. Without one,
            // the voice invitation text is shown and the video view is hidden.
            UserVideo userVideo = userBase.getVideoView();
            if (userVideo != null) {
                videoUrl = userVideo.getVideoUrl();
                videoRequestStart();
                tv_desc.setText("" + getString(StringRes.str_invite_you_video_chat));
            } else {
                tv_desc.setText("" + getString(StringRes.str_invite_voice_chat));
                videoview_chat.setVisibility(View.GONE);
            }
            // The timeout starts only when a caller is present.
            countDown();
        }

        tv_hangup.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                Analytics.onEvent(mContext, "videoCallClickRefuse");
                // Both flags are set back to true because an earlier answer tap may have cleared
                // them. Refusing therefore always sends the cancel request and the broadcast.
                isSendMsg = true;
                isSendVideoCancelMsg = true;
                finishActivity();
                ToastUtil.show("" + getString(StringRes.str_denied_call_over));
            }
        });
        tv_listen.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                Analytics.onEvent(mContext, "videoCallClickAnswer");
                listenVideo();
            }
        });
    }

    private void initVideoView() {
        videoview_chat = (UniversalVideoView) findViewById(ResourceIds.videoview_chat);
        videoview_chat.setFitXY(true);

    }

    /**
     * Plays videoUrl on a loop. A blank URL hides the view instead. A playback error also hides
     * the view, and the completion listener restarts playback.
     */
    private void playVideo() {
        if (videoview_chat == null) {
            initVideoView();
        }

        if (UrlUtils.isBlank(videoUrl)) {
            videoview_chat.setVisibility(View.GONE);
            return;
        }
        videoview_chat.setVisibility(View.VISIBLE);
        videoview_chat.requestFocus();
        videoview_chat.setVideoPath(videoUrl);
        videoview_chat.start();

        videoview_chat.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
            }
        });
        videoview_chat.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

            @Override public void onCompletion(MediaPlayer mp) {
                videoview_chat.start();
            }
        });
        videoview_chat.setOnErrorListener(new MediaPlayer.OnErrorListener() {

            @Override public boolean onError(MediaPlayer mp, int what, int extra) {
                videoview_chat.setVisibility(View.GONE);
                return true;
            }
        });
    }

    /**
     * Runs for 1000 * 15 * 3 = 45000 ms with 1-second ticks that do nothing. Only onFinish acts.
     */
    private void countDown() {
        // 总共的时长，间隔时长
        countDownTimer = new CountDownTimer(1000 * 15 * 3, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            // 倒计时结束时调用
            @Override
            public void onFinish() {
                // The timeout always broadcasts the cancel message but keeps the current
                // isSendMsg. After an answer tap, for example, it broadcasts without posting the
                // cancel request.
                isSendVideoCancelMsg = true;
                finishActivity();
                ToastUtil.show("" + getString(StringRes.str_connection_timeout_hang_up));
            }
        }.start();
    }

    /**
     * Answering never starts a call here. A logged-out user is sent to WelcomeActivity and this
     * screen finishes. A logged-in user is sent to the purchase page via jumpBuyService(0, 2), and
     * this screen stays open with its timer still running.
     */
    private void listenVideo() {
        isSendMsg = false;
        if (BCApplication.getInstance().getCurrentUser() == null) {
            Intent i = new Intent(CallChatActivity.this, WelcomeActivity.class);
            i.putExtra("from", "callChatMessage");
            startActivity(i);
            isSendVideoCancelMsg = false;
            finishActivity();
        } else {
            BranchEventLogger.getInstance().logCustomEvent("TacticsVoAnIntercept");
            isSendVideoCancelMsg = false;
            jumpBuyService(0, 2);
        }
    }

    /**
     * Any ring sound still playing is stopped before the asset is started again, so returning to
     * the screen does not stack two players.
     */
    @Override public void onResume() {
        super.onResume();
        Analytics.onEvent(mContext, "videoCallVisible");
        if (isPlaying()) {
            stop();
        }
        play("file:///android_asset/live_call_sound.mp3");
    }

    /**
     * The back key is consumed, so the call can only be left through hang-up, answer or timeout.
     */
    @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        release();
        if (null != countDownTimer)
            countDownTimer.cancel();
        // Clearing the view makes the download callbacks, which check for null, skip playback once
        // the activity is gone.
        if (videoview_chat != null) {
            videoview_chat = null;
        }
    }

    /**
     * Errors on the inherited player stop and release it. Returning false reports the error as not
     * handled.
     */
    @Override public boolean onError(MediaPlayer mp, int what, int extra) {
        stop();
        release();
        return false;
    }

    @Override public void onCompletion(MediaPlayer mp) {
        reStart();
    }

    /**
     * The timer is cancelled first so that onFinish cannot run a second time. The cancel request
     * uses reason "2". The broadcast carries the stored message for this caller's id under
     * "tempMessage".
     */
    private void finishActivity() {
        if (null != countDownTimer)
            countDownTimer.cancel();
        if (null != userBase && isSendMsg) {
            final CancelVideoRequest request = new CancelVideoRequest(userBase.getId(), "2");
            RequestManager.getInstance().postRequest(request);
        }
        if (null != userBase && isSendVideoCancelMsg) {
            String strId = userBase.getId();
            Message msg = DBManager.getInstance().getMessageByUserId(strId);
            Intent intent = new Intent("com.base.CANCEL_VIDEO_MSG");
            intent.putExtra("tempMessage", msg);
            sendBroadcast(intent);
        }
        finish();
    }

    /**
     * Video position saved in onPause and restored in onRestart. A value of 0 means there is
     * nothing to restore.
     */
    private int currentPosition;

    @Override public void onPause() {
        super.onPause();
        release();
        if (null != videoview_chat) {
            currentPosition = videoview_chat.getCurrentPosition();
        }
        Logger.debug("Test", "onPause--currentPosition:" + currentPosition);
    }

    /**
     * Playback resumes from the saved position only when that position is non-zero.
     */
    @Override protected void onRestart() {
        super.onRestart();
        if (null != videoview_chat) {
            if (currentPosition != 0) {
                videoview_chat.seekToPosition(currentPosition);
                videoview_chat.start();
            }
        }
        Logger.debug("Test", "onRestart--currentPosition:" + currentPosition);
    }

    public void onBufferingUpdate(MediaPlayer mp, int percent) {

    }

    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        return false;
    }

    @Override public void rebackDefaultStatus() {

    }

    /**
     * The request is created with the remote videoUrl. On success, its returned string replaces
     * videoUrl before playback. On error, the original URL is played as is.
     */
    private void videoRequestStart() {
        videoRequest = new DownloadRequest(BaseApplication.getInstance().getRequestQueue(), videoUrl, new Response.Listener<String>() {
            @Override public void onResponse(String response) {
                videoUrl = response;
                if (videoview_chat != null) {
                    playVideo();
                }
                videoRequest = null;
            }
        }, new Response.ErrorListener() {
            @Override public void onErrorResponse(VolleyError error) {
                if (videoview_chat != null) {
                    playVideo();
                }
                videoRequest = null;
            }
        });
    }
}
