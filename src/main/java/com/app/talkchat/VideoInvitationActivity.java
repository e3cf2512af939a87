/*
 * Shows an incoming video or voice chat invitation that arrives as a VideoChatPushMsg intent
 * extra. It fills in the caller's name, avatar and an optional price, loops a ringtone, and runs a
 * countdown for the message's timeout. The accept and refuse buttons send requests through
 * RequestManager with this activity as the HttpCallback, and onSuccess routes each reply by its
 * URL path. finishActivity is the shared exit: it cancels the timer, sets the calling status back
 * to 0, stops the player and finishes. A receiver registered in onCreate closes the screen when
 * the other side refuses or cancels, and accepting first requires RECORD_AUDIO.
 */
package com.app.talkchat;

import android.Manifest;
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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.app.BCApplication;
import com.app.LayoutIds;
import com.app.ResourceIds;
import com.app.StringRes;
import com.app.model.Image;
import com.app.model.User;
import com.app.model.VideoChatPushMsg;
import com.app.model.request.VideoChatAcceptRequest;
import com.app.model.request.VideoChatRefuseRequest;
import com.app.model.response.ReturnMsgResponse;
import com.app.model.response.VideoChatAcceptResponse;
import com.app.net.RequestManager;
import com.app.ui.MediaPlayerActivity;
import com.app.util.ActivityHelper;
import com.app.util.ImageLoader;
import com.base.BaseApplication;
import com.base.callback.StatusCallback;
import com.base.util.ToastUtil;
import com.base.util.net.HttpCallback;
import com.base.util.text.UrlUtils;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

/**
 * Marks the class for the PermissionsDispatcher annotations below, which
 * VideoInvitationActivityPermissionsDispatcher calls into by method name.
 */
@RuntimePermissions
public class VideoInvitationActivity extends MediaPlayerActivity implements HttpCallback, StatusCallback {

    /**
     * The current user, read in initData. initView uses it only to decide whether the price row is
     * shown.
     */
    private User user;

    /**
     * Set only in initData. If it stays null, the launch is invalid, and every request and the
     * VideoConfig built on accept read from it.
     */
    private VideoChatPushMsg videoChatPushMsg;
    /**
     * Taken from the push message in initView. While it is null, both accept and refuse return
     * without sending anything.
     */
    private User sendUser;
    private Handler handler;

    /**
     * Cancelled in finishActivity so a pending onFinish cannot close the screen a second time or
     * show the timeout toast after another exit.
     */
    private CountDownTimer countDownTimer;
    /**
     * Copied from the push message type. A value of 2 selects the voice wording, and any other
     * value selects the video wording.
     */
    private int invitationType;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //保持屏幕高亮
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(LayoutIds.activity_video_invitation);
        handler = new Handler();
        ActivityHelper.bind(this);
        // The listener is registered before play so that onCompletion and onError reach this
        // activity. onCompletion calls reStart, which keeps the ring looping.
        setPlaySoundListener(VideoInvitationActivity.this, false);
        play("file:///android_asset/live_call_sound.mp3");
        // initData must run before initView, because initView reads videoChatPushMsg and user.
        initData();
        initView();
        registVideoChatReceiver();
        // The status is set to 1 even for an invalid launch. In that case the null check below
        // calls finishActivity, which sets it back to 0.
        BCApplication.getInstance().setCallingStatus(1);
        if (videoChatPushMsg == null) {
            finishActivity();
        }
    }

    private void countDown(int time) {
        // Seconds are turned into milliseconds, with an empty tick every second. For example, a
        // timeout of 30 gives 30000 ms. A timeout of 0 or less makes onFinish fire almost at once.
        countDownTimer = new CountDownTimer(time * 1000, 1000) {
            @Override
            public void onTick(long l) {

            }

            @Override
            public void onFinish() {
                // The screen closes first, then the timeout toast is shown.
                finishActivity();
                ToastUtil.show("" + getString(StringRes.str_wait_timeout));
            }
        }.start();
    }

    /**
     * Used by the timeout, a successful accept or refuse, a failed accept and both broadcasts. It
     * cancels the timer before finishing so no later callback runs.
     */
    private void finishActivity() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Resets the status set in onCreate, so the value goes back to 0 on every exit through
        // this method.
        BCApplication.getInstance().setCallingStatus(0);
        hangUpStop();
        finish();
    }


    /**
     * Runs both from finishActivity and again from onDestroy, so on a normal exit the player is
     * stopped and released twice.
     */
    private void hangUpStop() {
        stop();
        release();
    }

    /**
     * If the extra is missing or of another type, videoChatPushMsg stays null. initView then
     * returns early, and onCreate closes the screen.
     */
    private void initData() {
        Intent intent = getIntent();
        // The instanceof check guards the cast below. A missing extra, a null value or another
        // type all fall to the toast branch.
        if (intent != null
                && intent.hasExtra("videoChatPushMsg")
                && intent.getSerializableExtra("videoChatPushMsg") != null
                && intent.getSerializableExtra("videoChatPushMsg") instanceof VideoChatPushMsg) {
            videoChatPushMsg = (VideoChatPushMsg) intent.getSerializableExtra("videoChatPushMsg");
        } else {
            ToastUtil.show("" + getString(StringRes.str_network_b));
        }
        if (videoChatPushMsg != null) {
            // The channel id is stored application-wide before the view is built.
            BCApplication.getInstance().saveChannelId(videoChatPushMsg.getChannelId());
        }
        user = BCApplication.getInstance().getCurrentUser();

    }


    private void initView() {
        if (videoChatPushMsg == null) {
            return;
        }
        invitationType = videoChatPushMsg.getType();
        TextView tv_video_desc = (TextView) findViewById(ResourceIds.tv_video_desc);
        ImageView iv_video_head = (ImageView) findViewById(ResourceIds.iv_video_head);
        TextView tv_video_name = (TextView) findViewById(ResourceIds.tv_video_name);
        TextView tv_video_refuse = (TextView) findViewById(ResourceIds.tv_video_refuse);
        TextView tv_video_listen = (TextView) findViewById(ResourceIds.tv_video_listen);

        ImageView inviImageView = (ImageView) findViewById(ResourceIds.video_invi_im);

        LinearLayout invitation_chart_price_ll = (LinearLayout) findViewById(ResourceIds.invitation_chart_price_ll);
        TextView tv_video_price = (TextView) findViewById(ResourceIds.tv_video_price);


        sendUser = videoChatPushMsg.getSendUser();
        if (sendUser != null) {
            tv_video_name.setText(sendUser.getNickName());
            Image image = sendUser.getImage();
            if (image != null) {
                String url = image.getImageUrl();
                // Prefers the full image URL and falls back to the thumbnail when it is blank.
                // Nothing is displayed when the sender has no image.
                if (!UrlUtils.isBlank(url)) {
                    ImageLoader.getInstance().display(mContext, iv_video_head, url, 20);
                } else {
                    ImageLoader.getInstance().display(mContext, iv_video_head, image.getThumbnailUrl(), 20);
                }
            }
            if (user != null) {
                // The price shows only when the current user's isVipUser is 1. For example, 5
                // diamonds per second shows "5", and 0 shows "--". If user is null, the row keeps
                // its layout default.
                if (user.getIsVipUser() == 1) { //是会员才展示视频价格
                    int diamondPerSecond = sendUser.getDiamondPerSecond();
                    if (diamondPerSecond != 0) {
                        tv_video_price.setText(String.valueOf(diamondPerSecond));
                    } else {
                        tv_video_price.setText("--");

                    }
                    invitation_chart_price_ll.setVisibility(View.VISIBLE);
                } else {
                    invitation_chart_price_ll.setVisibility(View.GONE);
                }

            }

        }
        // The countdown starts even when sendUser is null, so an invitation that cannot be
        // answered still closes on timeout.
        countDown(videoChatPushMsg.getTimeout());

        if (invitationType == 2) {//语音
            tv_video_desc.setText(StringRes.str_invite_voice_chat_misc);
        } else {
            tv_video_desc.setText(StringRes.str_invite_you_video_chat);
        }


        tv_video_refuse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                videoChatRefuseApply();
            }
        });

        tv_video_listen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                videoChatAcceptApply();
            }
        });

        inviImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the sender to jumpComplaintActivity with the fixed arguments 2 and 1.
                jumpComplaintActivity(sendUser, 2, 1);
            }
        });

    }


    /**
     * Tries to open the front camera and returns null when the open throws. Any camera it does
     * return is left open for the caller.
     */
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
        // Releases the player, clears the handler's queue, and unregisters the receiver.
        // unregisterReceiver throws if the receiver is not registered, so that call sits in a try
        // block.
        hangUpStop();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        try {
            unregisterReceiver(videoChatReceiver);
        } catch (Exception e) {

        }
    }

    public void onBufferingUpdate(MediaPlayer mediaPlayer, int percent) {

    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        // Restarts playback whenever the sound ends, which keeps the ringtone looping until the
        // player is stopped.
        reStart();
    }

    @Override
    public boolean onError(MediaPlayer mediaPlayer, int i, int i1) {
        // A playback error only silences the ringtone. The invitation stays open.
        hangUpStop();
        return false;
    }

    public boolean onInfo(MediaPlayer mediaPlayer, int i, int i1) {
        return false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed here and onBackPressed is empty, so the user can leave only by
        // accepting, refusing, waiting for the timeout or receiving a broadcast.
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
    }

    @Override
    public void onResponeStart(String url) {
        // Both endpoints show the same loading dialog, and onFailure or onSuccess dismisses it.
        if ("/msg/acceptVideoChat".equals(url)) {
            //接受视频邀请
            showLoadingDialog("");
        } else if ("/msg/refuseVideoChat".equals(url)) {
            //拒绝视频邀请
           showLoadingDialog("");
        }
    }

    @Override
    public void onFailure(String url, Throwable error, int statusCode, String content) {
        dismissLoadingDialog();
        if ("/msg/acceptVideoChat".equals(url)) {

        } else if ("/msg/refuseVideoChat".equals(url)) {

        }
        // For either endpoint the server's content is shown and the screen stays open, so the user
        // can try again until the timer ends.
        ToastUtil.show(content);
    }

    @Override
    public void onSuccess(String url, Object object) {
        dismissLoadingDialog();
        // The accept reply is handled by respCode. Code 0 opens the diamond payment dialog, -1
        // opens the purchase screen, and 1 starts the chat. Any other code, a wrong type or a null
        // reply closes through acceptFail. With 0 or -1 the invitation and its timer stay active.
        if ("/msg/acceptVideoChat".equals(url)) {
            if (object instanceof VideoChatAcceptResponse) {
                VideoChatAcceptResponse videoChatAcceptResponse = (VideoChatAcceptResponse) object;
                if (videoChatAcceptResponse != null) {
                    if (videoChatAcceptResponse.getRespCode() == 0) {
                        showPayDiamondDialog("4");
                    } else if (videoChatAcceptResponse.getRespCode() == -1) {
                        jumpBuyService(0, 16);
                    } else if (videoChatAcceptResponse.getRespCode() == 1) {
                        // The chat config is built entirely from the push message, with 2 as its
                        // last argument. The chat is started before this screen finishes.
                        startVideoChat(new VideoConfig(videoChatPushMsg.getChannelId(), videoChatPushMsg.getCanTalkTime(), videoChatPushMsg.getTimeout(), videoChatPushMsg.getSendUser(), videoChatPushMsg.getType(), 2));
                        finishActivity();
                    } else {
                        acceptFail();
                    }
                } else {
                    acceptFail();
                }
            } else {
                acceptFail();
            }
        } else if ("/msg/refuseVideoChat".equals(url)) {
            if (object instanceof ReturnMsgResponse) {
                ReturnMsgResponse returnMsgResponse = (ReturnMsgResponse) object;
                if (returnMsgResponse != null) {
                    // On isSucceed 1 the screen closes with the refused toast. Otherwise the
                    // server's message is shown and the invitation stays open.
                    if (returnMsgResponse.getIsSucceed() == 1) {
                        //拒绝对方本次聊天，挂断聊天
                        play("file:///android_asset/video_call_refuse.mp3");
                        finishActivity();
                        ToastUtil.show("" + getString(StringRes.str_denied_call_over));
                    } else {
                        ToastUtil.show(returnMsgResponse.getMsg());
                    }
                } else {
                    ToastUtil.show("" + getString(StringRes.str_refuse_fail));
                }
            } else {
                ToastUtil.show("" + getString(StringRes.str_refuse_fail));
            }
        }
    }

    @Override
    public void rebackDefaultStatus() {

    }

    @Override
    public void onLoading(String url, long current, long total) {

    }


    /**
     * Closes the screen before showing the answering-failure toast.
     */
    private void acceptFail() {
        finishActivity();
        ToastUtil.show("" + getString(StringRes.str_answering_failure));
    }

    private void videoChatAcceptApply() {
        if (videoChatPushMsg == null || sendUser == null) {
            return;
        }
        // With RECORD_AUDIO granted, the accept request goes out. Without it, the dispatcher asks
        // for the permission. needs is empty, so a later grant sends nothing, and the user must
        // tap accept again.
        if (ToastUtil.hasPermission(BaseApplication.getInstance(), Manifest.permission.RECORD_AUDIO)) {
            VideoChatAcceptRequest videoChatAcceptRequest = new VideoChatAcceptRequest(videoChatPushMsg.getChannelId(), sendUser.getId(), videoChatPushMsg.getType() );
            RequestManager.getInstance().send(videoChatAcceptRequest, VideoChatAcceptResponse.class, this);
        } else {
            VideoInvitationActivityPermissionsDispatcher.needsWithPermissionCheck(this);
        }
    }


    /**
     * The dispatcher calls this when the permission is present or has just been granted. It does
     * nothing.
     */
    @Override
    @NeedsPermission(Manifest.permission.RECORD_AUDIO)
    public void needs() {

    }

    /**
     * The rationale step goes straight on to the system permission dialog without showing
     * anything.
     */
    @Override
    @OnShowRationale(Manifest.permission.RECORD_AUDIO)
    public void showRationale(final PermissionRequest request) {
        request.proceed();
    }

    /**
     * Called when the permission is refused but may still be asked for again.
     */
    @Override
    @OnPermissionDenied(Manifest.permission.RECORD_AUDIO)
    public void denied() {
        ToastUtil.show("" + getString(StringRes.str_permission_cannot_be_used));
    }

    @Override
    @OnNeverAskAgain(Manifest.permission.RECORD_AUDIO)
    public void neverAskAgain() {
    }

    /**
     * Forwards results to the dispatcher, which ignores request codes other than its own.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        VideoInvitationActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }


    private void videoChatRefuseApply() {
        if (videoChatPushMsg == null || sendUser == null) {
            return;
        }
        // Sends the channel, the sender id and the invitation type. The screen closes only when
        // the reply in onSuccess reports success.
        VideoChatRefuseRequest videoChatRefuseRequest = new VideoChatRefuseRequest(videoChatPushMsg.getChannelId(), sendUser.getId(), videoChatPushMsg.getType());
        RequestManager.getInstance().send(videoChatRefuseRequest, ReturnMsgResponse.class, this);
    }


    private void registVideoChatReceiver() {
        IntentFilter filter = new IntentFilter();
        // The two actions match the branches in videoChatReceiver. Any other action is ignored.
        filter.addAction("com.look.VIDEO_REFUSE");
        filter.addAction("com.look.VIDEO_CANCEL");
        registerReceiver(videoChatReceiver, filter);
    }


    /**
     * Created as a field initializer, so it already exists when onCreate registers it and when
     * onDestroy unregisters it.
     */
    private final BroadcastReceiver videoChatReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }
            if ("com.look.VIDEO_REFUSE".equals(intent.getAction())) {
                ToastUtil.show("" + getString(StringRes.str_other_party_has_refused));
                finishActivity();
            } else if ("com.look.VIDEO_CANCEL".equals(intent.getAction())) {
                ToastUtil.show("" + getString(StringRes.str_counterparty_canceled));
                finishActivity();
            }
        }
    };

}
