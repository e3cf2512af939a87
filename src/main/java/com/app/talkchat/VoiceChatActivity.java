package com.app.talkchat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.BCApplication;
import com.app.LayoutIds;
import com.app.R;
import com.app.ResourceIds;
import com.app.model.Image;
import com.app.model.UserBase;
import com.app.model.request.VideoChatCancelRequest;
import com.app.model.request.VideoChatEndRequest;
import com.app.model.response.ReturnMsgResponse;
import com.app.model.response.VideoChatEndResponse;
import com.app.net.RequestManager;
import com.app.ui.BCBaseActivity;
import com.app.util.ImageLoader;
import com.base.util.ToastUtil;
import com.base.util.net.HttpCallback;
import com.base.util.text.UrlUtils;

import java.util.Locale;

/**
 * Voice call screen. No audio engine is named by the code, so the screen carries no media: it
 * shows the other user and a talk timer, ends the call when the allowed talk time is used up, when
 * the user hangs up or when the other side or the server ends it, and reports the end to the
 * server with VideoChatEndRequest. On the caller's side (callType 1) it rings until the accept
 * push and counts the talk time from then; unanswered after the config's timeout, or hung up
 * while ringing, it cancels the call (VideoChatCancelRequest).
 */
public class VoiceChatActivity extends BCBaseActivity implements HttpCallback {
    /** VideoChatEndRequest end types */
    private static final int END_TIME_USED_UP = 2;
    private static final int END_HANG_UP = 3;

    protected VideoConfig videoConfig;
    private TextView tv_video_time;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int talkSeconds;
    private boolean ended;
    /** The caller's screen until the other side answers. */
    private boolean ringing;

    private final Runnable noAnswer = new Runnable() {
        @Override
        public void run() {
            ToastUtil.show(getString(R.string.str_wait_timeout));
            endCall(END_HANG_UP);
        }
    };

    private final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            talkSeconds++;
            showTalkTime();
            if (videoConfig.getCanTalkTime() > 0 && talkSeconds >= videoConfig.getCanTalkTime()) {
                endCall(END_TIME_USED_UP);
            } else {
                handler.postDelayed(this, 1000);
            }
        }
    };

    /**
     * The other side cancelled or refused the call, or the server ended it (PushDispatcher sends
     * these only for the current channel).
     */
    private final BroadcastReceiver callReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("com.look.VIDEO_ACCEPT".equals(action)) {
                answered();
                return;
            }
            if ("com.look.VIDEO_REFUSE".equals(action)) {
                ToastUtil.show(getString(R.string.str_call_refused));
            } else if ("com.look.VIDEO_CANCEL".equals(action)) {
                ToastUtil.show(getString(R.string.str_counterparty_canceled));
            } else {
                ToastUtil.show(getString(R.string.str_call_ended));
            }
            ended = true;
            closeCall();
        }
    };

    protected int getLayoutId() {
        return LayoutIds.activity_voice_chat_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(getLayoutId());
        videoConfig = (VideoConfig) getIntent().getSerializableExtra("videoConfig");
        if (videoConfig == null) {
            finish();
            return;
        }
        initView();

        BCApplication application = BCApplication.getInstance();
        application.saveChannelId(videoConfig.getChannelId());
        application.setCallingStatus(1);

        IntentFilter filter = new IntentFilter();
        filter.addAction("com.look.VIDEO_CANCEL");
        filter.addAction("com.look.VIDEO_REFUSE");
        filter.addAction("com.look.FORCE_END");
        filter.addAction("com.look.VIDEO_ACCEPT");
        registerReceiver(callReceiver, filter, Context.RECEIVER_NOT_EXPORTED);

        ringing = videoConfig.getCallType() == 1;
        showTalkTime();
        if (!ringing) {
            handler.postDelayed(ticker, 1000);
        } else if (videoConfig.getTimeout() > 0) {
            handler.postDelayed(noAnswer, videoConfig.getTimeout() * 1000L);
        }
    }

    /** The other side answered: the talk time counts from now. */
    private void answered() {
        if (!ringing || ended) {
            return;
        }
        ringing = false;
        handler.removeCallbacks(noAnswer);
        showTalkTime();
        handler.postDelayed(ticker, 1000);
    }

    protected void initView() {
        UserBase user = videoConfig.getUser();
        ImageView bigHead = (ImageView) findViewById(ResourceIds.iv_video_big_head);
        ImageView head = (ImageView) findViewById(ResourceIds.iv_video_head);
        TextView nickName = (TextView) findViewById(ResourceIds.tv_video_nick_name);
        tv_video_time = (TextView) findViewById(ResourceIds.tv_video_time);
        if (user != null) {
            nickName.setText(user.getNickName());
            Image image = user.getImage();
            if (image != null && !UrlUtils.isBlank(image.getThumbnailUrl())) {
                ImageLoader.getInstance().display(mContext, head, image.getThumbnailUrl());
                String big = UrlUtils.isBlank(image.getImageUrl()) ? image.getThumbnailUrl() : image.getImageUrl();
                ImageLoader.getInstance().display(mContext, bigHead, big);
            }
        }
        findViewById(ResourceIds.iv_video_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                endCall(END_HANG_UP);
            }
        });
    }

    private void showTalkTime() {
        if (tv_video_time != null && ringing) {
            tv_video_time.setText(R.string.str_call_ringing);
        } else if (tv_video_time != null) {
            tv_video_time.setText(String.format(Locale.US, "%02d:%02d", talkSeconds / 60, talkSeconds % 60));
        }
    }

    /**
     * Tells the server how the call ended; the talk time is sent in whole minutes, a started
     * minute counting as one. A call still ringing is cancelled instead. The screen closes when
     * the server has answered.
     */
    private void endCall(int endType) {
        if (ended) {
            return;
        }
        ended = true;
        handler.removeCallbacks(ticker);
        handler.removeCallbacks(noAnswer);
        if (ringing) {
            UserBase user = videoConfig.getUser();
            VideoChatCancelRequest cancel = new VideoChatCancelRequest(videoConfig.getChannelId(), 0, user == null ? null : user.getId());
            RequestManager.getInstance().send(cancel, ReturnMsgResponse.class, this);
            return;
        }
        int minutes = (talkSeconds + 59) / 60;
        VideoChatEndRequest request = new VideoChatEndRequest(videoConfig.getChannelId(), minutes, endType);
        RequestManager.getInstance().send(request, VideoChatEndResponse.class, this);
    }

    private void closeCall() {
        handler.removeCallbacks(ticker);
        handler.removeCallbacks(noAnswer);
        // MySpaceTabFragment reloads the diamond balance on -1.
        Intent intent = new Intent("com.bc.UPDATE_DIAMOND");
        intent.putExtra("diamondCount", -1);
        sendBroadcast(intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        endCall(END_HANG_UP);
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacks(ticker);
        handler.removeCallbacks(noAnswer);
        if (videoConfig != null) {
            try {
                unregisterReceiver(callReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
            BCApplication.getInstance().setCallingStatus(0);
        }
        super.onDestroy();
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
        if (response instanceof VideoChatEndResponse) {
            String msg = ((VideoChatEndResponse) response).getMsg();
            if (!UrlUtils.isBlank(msg)) {
                ToastUtil.show(msg);
            }
        }
        closeCall();
    }

    @Override
    public void onFailure(String path, Throwable error, int errorCode, String msg) {
        dismissLoadingDialog();
        if (!UrlUtils.isBlank(msg)) {
            ToastUtil.show(msg);
        }
        closeCall();
    }
}
