/*
 * Shows an incoming voice invitation for a UserBase passed as an intent extra. It displays the
 * name and thumbnail, loops a ringtone, runs a fixed 60-second countdown and logs analytics
 * events. Accepting sets the calling status to 0 and hands the user to videoChatLaunchApply, and
 * the screen stays open until a broadcast or the timer closes it. Refusing sends a
 * VoiceInvitationCancelRequest and closes at once without waiting for the reply. The calling
 * status is set to 1 on each resume and reset in onDestroy.
 */
package com.app.talkchat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.Camera;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import analytics.event.agent.Analytics;

import com.app.BCApplication;
import com.app.LayoutIds;
import com.app.ResourceIds;
import com.app.StringRes;
import com.app.model.Image;
import com.app.model.UserBase;
import com.app.model.request.VoiceInvitationCancelRequest;
import com.app.model.response.ReturnMsgResponse;
import com.app.net.RequestManager;
import com.app.ui.MediaPlayerActivity;
import com.app.util.ActivityHelper;
import com.app.util.ImageLoader;
import com.base.callback.StatusCallback;
import com.base.util.Logger;
import com.base.util.ToastUtil;
import com.base.util.net.HttpCallback;
import com.base.util.text.UrlUtils;

public class VoiceStrategyInviteActivity extends MediaPlayerActivity implements HttpCallback, StatusCallback {


    private Handler handler;

    private CountDownTimer countDownTimer;

    /**
     * Set only from a valid extra in initData. While it is null, initView builds nothing and both
     * buttons stay inactive.
     */
    private UserBase voiceStrategyUser;
    /**
     * Read from the intent with a default of 0 when the extra is absent.
     */
    private int inviteType;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //保持屏幕高亮
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(LayoutIds.activity_voice_strategy_invite);
        handler = new Handler();
        ActivityHelper.bind(this);
        // Logged once per creation, while "videoStrategyVisible" in onResume is logged on every
        // resume.
        Analytics.onEvent(mContext, "videoStrategyOpen");
        setPlaySoundListener(VoiceStrategyInviteActivity.this, false);
        play("file:///android_asset/live_call_sound.mp3");
        initData();
        initView();
        registVoiceStrategyReceiver();
    }

    private void countDown(int time) {
        // Same conversion as the video screen: 60 seconds becomes 60000 ms, ticking every 1000 ms
        // with no work per tick.
        countDownTimer = new CountDownTimer(time * 1000, 1000) {
            @Override
            public void onTick(long l) {

            }

            @Override
            public void onFinish() {
                finishActivity();
                ToastUtil.show("" + getString(StringRes.str_wait_timeout));
            }
        }.start();
    }

    /**
     * Cancels the timer so a later onFinish cannot run, then plays the refuse sound and finishes.
     * The calling status is left to onDestroy.
     */
    private void finishActivity() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        play("file:///android_asset/video_call_refuse.mp3");
        finish();

    }

    private void initData() {
        Intent intent = getIntent();

        // With a missing or wrong-typed extra, finish is requested but onCreate keeps going.
        // initView then returns early, and the receiver is still registered until onDestroy.
        if (intent != null
                && intent.hasExtra("voiceStrategyUser")
                && intent.getSerializableExtra("voiceStrategyUser") != null
                && intent.getSerializableExtra("voiceStrategyUser") instanceof UserBase) {
            voiceStrategyUser = (UserBase) intent.getSerializableExtra("voiceStrategyUser");
            inviteType = intent.getIntExtra("inviteType", 0);
        } else {
            ToastUtil.show("" + getString(StringRes.str_network_b));
            finish();
        }

    }


    private void initView() {

        if (voiceStrategyUser == null) {
            return;
        }

        ImageView iv_voice_strategy_head = (ImageView) findViewById(ResourceIds.iv_voice_strategy_head);
        TextView tv_voice_strategy_name = (TextView) findViewById(ResourceIds.tv_voice_strategy_name);
        TextView tv_voice_strategy_refuse = (TextView) findViewById(ResourceIds.tv_voice_strategy_refuse);
        TextView tv_voice_strategy_listen = (TextView) findViewById(ResourceIds.tv_voice_strategy_listen);

        if (voiceStrategyUser != null) {
            tv_voice_strategy_name.setText(voiceStrategyUser.getNickName());
            Image image = voiceStrategyUser.getImage();
            if (image != null) {
                // Only the thumbnail is used here, and nothing is shown when it is blank.
                String url = image.getThumbnailUrl();
                if (!UrlUtils.isBlank(url)) {
                    ImageLoader.getInstance().display(mContext, iv_voice_strategy_head, url);
                }
            }
        }
        // The timeout is fixed here rather than read from the intent.
        countDown(60);

        tv_voice_strategy_refuse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Analytics.onEvent(mContext, "videoStrategyClickRefuse");
                voiceStrategyRefuse();
            }
        });

        tv_voice_strategy_listen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Analytics.onEvent(mContext, "videoStrategyClickAnswer");
                voiceStrategyAccept();
            }
        });

    }


    private Camera isCameraAvailiable() {
        Camera camera = null;
        try {
            camera = Camera.open(Camera.CameraInfo.CAMERA_FACING_FRONT);
        } catch (Exception e) {

        }
        return camera;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the player and resets the status set in onResume. The receiver is unregistered
        // in a try block because the call throws if it is not registered.
        release();
        BCApplication.getInstance().setCallingStatus(0);
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        try {
            unregisterReceiver(voiceStrategyReceiver);
        } catch (Exception e) {

        }
    }

    public void onBufferingUpdate(MediaPlayer mediaPlayer, int percent) {

    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        // Restarts playback at each end so the ringtone loops.
        reStart();
    }

    @Override
    public boolean onError(MediaPlayer mediaPlayer, int i, int i1) {
        stop();
        release();
        return false;
    }

    public boolean onInfo(MediaPlayer mediaPlayer, int i, int i1) {
        return false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed, and onBackPressed is empty too, so only the buttons, the timer or the
        // broadcast close the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning to this screen sets the status back to 1 even after
        // accept set it to 0.
        BCApplication.getInstance().setCallingStatus(1);
        Analytics.onEvent(mContext, "videoStrategyVisible");
    }

    @Override
    public void onResponeStart(String url) {

    }

    @Override
    public void onFailure(String url, Throwable error, int statusCode, String content) {
        dismissLoadingDialog();
        if ("/msg/refuseVideoChat".equals(url)) {

        }
        // The failure content is shown for any endpoint. The screen has usually already closed,
        // because refuse finishes without waiting.
        ToastUtil.show(content);
    }

    @Override
    public void onSuccess(String url, Object object) {
        // Success replies are not inspected. Only the loading dialog is dismissed.
        dismissLoadingDialog();

    }

    @Override
    public void rebackDefaultStatus() {

    }

    @Override
    public void onLoading(String url, long current, long total) {

    }


    private void voiceStrategyAccept() {
        if (voiceStrategyUser == null) {
            return;
        }
        // The status is reset before the launch call. The screen stays up until the success
        // broadcast or the timer ends it.
        BCApplication.getInstance().setCallingStatus(0);
        // Passes the strategy user with the fixed arguments 2 and 5.
        videoChatLaunchApply(voiceStrategyUser,2,5);
    }

    private void voiceStrategyRefuse() {
        if (voiceStrategyUser == null) {
            return;
        }
        VoiceInvitationCancelRequest request = new VoiceInvitationCancelRequest(voiceStrategyUser.getId()
        );
        RequestManager.getInstance().send(request, ReturnMsgResponse.class, this);
        // Closes right after sending, so the reply arrives only at the callbacks on a finishing
        // activity.
        finishActivity();

    }


    private void registVoiceStrategyReceiver() {
        IntentFilter filter = new IntentFilter();
        // The only action handled. A matching broadcast closes the screen after a log line.
        filter.addAction("com.look.VOICE_CALLING_SUCCESS");
        registerReceiver(voiceStrategyReceiver, filter);
    }


    private final BroadcastReceiver voiceStrategyReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }
            if ("com.look.VOICE_CALLING_SUCCESS".equals(intent.getAction())) {
                Logger.log("Test", "策略语音女，反转发起成功");
                // Closing here also plays the refuse sound and cancels the timer through
                // finishActivity.
                finishActivity();
            }
        }
    };

}
